// Stand-in for the ad SDK's future of a named stage; Guava's future does the work.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class StagedFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    public final TaskStage stage;
    public final String name;

    public StagedFuture(TaskStage stage, String name, ListenableFuture<V> future) {
        super(future);
        this.stage = stage;
        this.name = name;
    }
}
