// Stand-in for the ad SDK's factory of loading stages.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;

public class TaskFactory {
    public final StageGraph graph;

    public TaskFactory(StageGraph graph) {
        this.graph = graph;
    }

    // Starts a stage that waits for an input still to be given.
    public StageStarter begin(TaskStage stage) {
        return new StageStarter(this.graph, stage);
    }

    // A stage that follows the given future; its future is that future until replaced.
    public <V> StageBuilder<V> chain(TaskStage stage, ListenableFuture<V> input) {
        return new StageBuilder<>(this.graph, stage, stage.name(), input, Collections.emptyList(), input);
    }
}
