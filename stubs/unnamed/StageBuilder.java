// Stand-in for the ad SDK's builder of one named stage over a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class StageBuilder<V> {
    public final StageGraph graph;
    public final TaskStage stage;
    public final String name;
    public final ListenableFuture<?> inputFuture;
    public final List<ListenableFuture<?>> dependencies;
    public final ListenableFuture<V> future;

    public StageBuilder(StageGraph graph, TaskStage stage, String name, ListenableFuture<?> inputFuture,
            List<ListenableFuture<?>> dependencies, ListenableFuture<V> future) {
        this.graph = graph;
        this.stage = stage;
        this.name = name;
        this.inputFuture = inputFuture;
        this.dependencies = dependencies;
        this.future = future;
    }

    public StagedFuture<V> build() {
        return new StagedFuture<>(this.stage, this.name, this.future);
    }
}
