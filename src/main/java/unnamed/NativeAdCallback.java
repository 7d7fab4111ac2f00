package unnamed;

import android.view.View;

/**
 * Puts a delivered native ad's view into the home screen's ad container.
 */
public class NativeAdCallback {

    public void onNativeAdLoaded(View adView) {
        NativeAdHost.container.removeAllViews();
        NativeAdHost.container.addView(adView);
    }
}
