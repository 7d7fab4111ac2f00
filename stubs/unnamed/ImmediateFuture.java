// Stand-in for the ad SDK's already-completed futures.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class ImmediateFuture {
    // A future that has already failed with the given error.
    public static final class Failed<V> extends AbstractFuture<V> {
        public Failed(Throwable error) {
            setException(error);
        }
    }
}
