// Stand-in for the ad SDK's logging utility.
package unnamed;

import android.util.Log;

public final class AdUtil {
    public static void logWarning(String message) {
        Log.w("AdUtil", message);
    }
}
