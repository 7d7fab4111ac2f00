// Stand-in for the ad SDK's utility class: logging and immediate results.
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.Futures;

public final class AdUtil {
    public static void logWarning(String message) {
        Log.w("AdUtil", message);
    }

    // A result already completed with the value.
    public static <V> AsyncResult<V> immediateResult(V value) {
        return new AsyncResult<>(Futures.immediateFuture(value));
    }
}
