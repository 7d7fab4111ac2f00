package unnamed;

import android.util.Log;

/**
 * Logs the home screen's native ad load events.
 */
public class NativeAdEvents extends AdListener {

    @Override
    public void onAdLoaded() {
        Log.d("NativeAdEvents", "Native ad loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NativeAdEvents", "Native ad failed to load: " + errorCode);
    }
}
