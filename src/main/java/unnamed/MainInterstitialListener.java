/*
 * Records the readiness of the home screen's Facebook interstitial in a shared MainAdHolder. A
 * successful load sets both loaded and fbReady. An error logs the message and starts a Google
 * interstitial through FallbackInterstitial, stored in holder.amAd, whose own load then sets
 * loaded and amReady. loaded therefore means that either ad is ready, and the two flags tell which
 * one.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixvinex.background_eraser.Activity.MainActivity;

/**
 * Marks the home screen's Facebook interstitial ready; when it fails, loads the Google one instead.
 */
public class MainInterstitialListener implements InterstitialAdListener {
    public final MainActivity.MainAdHolder holder;

    public MainInterstitialListener(MainActivity.MainAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.holder.loaded = true;
        this.holder.fbReady = true;
    }

    @Override
    public void onError(InterstitialAd ad, AdError error) {
        Log.e("MainInterstitialListener", "Fb failed->" + error.getErrorMessage());
        this.holder.amAd = FallbackInterstitial.load(this.holder.context, new AdListener() {
            @Override
            public void onAdLoaded() {
                MainInterstitialListener.this.holder.loaded = true;
                MainInterstitialListener.this.holder.amReady = true;
            }
        });
    }
}
