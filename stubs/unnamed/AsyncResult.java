// Stand-in for the ad SDK's future result; Guava's ListenableFuture does the work.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class AsyncResult<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    public AsyncResult(ListenableFuture<V> delegate) {
        super(delegate);
    }
}
