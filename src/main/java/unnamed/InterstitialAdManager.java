/*
 * Creates a Facebook interstitial in its constructor, using the placement id from the fbInter
 * string resource, starts loading it and acts as its listener. show() does nothing until
 * onAdLoaded has set loaded, so an early call is dropped, not queued. An error is only logged and
 * leaves loaded false.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixvinex.background_eraser.R;

/**
 * Loads the Facebook interstitial for a screen and shows it when asked, once it has loaded.
 */
public class InterstitialAdManager implements InterstitialAdListener {
    public final InterstitialAd ad;
    public boolean loaded = false;

    public InterstitialAdManager(Activity activity) {
        this.ad = new InterstitialAd(activity, activity.getString(R.string.fbInter));
        this.ad.setAdListener(this);
        this.ad.loadAd();
    }

    public void show() {
        if (this.loaded) {
            this.ad.show();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.loaded = true;
    }

    @Override
    public void onError(InterstitialAd ad, AdError error) {
        Log.e("InterstitialAdManager", "Interstitial failed: " + error.getErrorMessage());
    }
}
