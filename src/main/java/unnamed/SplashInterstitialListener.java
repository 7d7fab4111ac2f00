/*
 * Records in the shared SplashAdHolder which interstitial became ready. A Facebook load sets
 * loaded and fbReady. A Facebook error logs its message and stores in amAd the ad
 * FallbackInterstitial.load returns, and that ad's own load sets loaded and amReady.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixvinex.background_eraser.SplashActivity;

/**
 * Marks the splash's Facebook interstitial ready; when it fails, loads the Google one instead.
 */
public class SplashInterstitialListener implements InterstitialAdListener {
    public final SplashActivity.SplashAdHolder holder;

    public SplashInterstitialListener(SplashActivity.SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.holder.loaded = true;
        this.holder.fbReady = true;
    }

    @Override
    public void onError(InterstitialAd ad, AdError error) {
        Log.e("SplashInterstitialListener", "Fb failed->" + error.getErrorMessage());
        // The anonymous listener reaches the holder through SplashInterstitialListener.this,
        // because its own this is the AdListener.
        this.holder.amAd = FallbackInterstitial.load(this.holder.context, new AdListener() {
            @Override
            public void onAdLoaded() {
                SplashInterstitialListener.this.holder.loaded = true;
                SplashInterstitialListener.this.holder.amReady = true;
            }
        });
    }
}
