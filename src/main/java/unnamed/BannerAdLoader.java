/*
 * In its constructor, creates a banner AdView, adds it to the given container, registers itself as
 * the listener and requests an ad at once. A failed load is only logged, with its error code.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Puts a banner into the container and loads it.
 */
public class BannerAdLoader extends AdListener {
    public final AdView adView;

    public BannerAdLoader(Activity activity, ViewGroup container) {
        this.adView = new AdView(activity);
        container.addView(this.adView);
        this.adView.setAdListener(this);
        this.adView.loadAd(new AdRequestData.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("BannerAdLoader", "Banner failed: " + errorCode);
    }
}
