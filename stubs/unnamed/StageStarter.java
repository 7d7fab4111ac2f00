// Stand-in for the ad SDK's stage that still needs its input.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;

public class StageStarter {
    public final StageGraph graph;
    public final TaskStage stage;

    public StageStarter(StageGraph graph, TaskStage stage) {
        this.graph = graph;
        this.stage = stage;
    }

    // The stage's result is its input.
    public <V> StageBuilder<V> withInput(ListenableFuture<V> input) {
        return new StageBuilder<>(this.graph, this.stage, this.stage.name(), input, Collections.emptyList(), input);
    }
}
