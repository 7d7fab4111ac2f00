/*
 * Full-screen splash: it starts loading an interstitial, waits 5000 ms on a handler, then opens
 * the main screen, finishes itself and shows the ad if it is ready by then. SplashAdHolder owns
 * the ad and its readiness flags, which the delayed task reads, preferring fbAd over amAd.
 */
package com.ixvinex.background_eraser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ixvinex.background_eraser.Activity.MainActivity;
import com.facebook.ads.InterstitialAd;

import unnamed.CompatActivity;
import unnamed.GoogleInterstitial;
import unnamed.SplashInterstitialListener;

public class SplashActivity extends CompatActivity {
    public SplashAdHolder adHolder;
    /**
     * Created along with the activity on the main thread, so the delayed task runs on the main
     * looper.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportBar().hide();
        setContentView(R.layout.activity_splash);
        // The load starts before the delay is posted, so the wait below is also the time the ad
        // has to load.
        adHolder = new SplashAdHolder(SplashActivity.this, getString(R.string.fbInter));
        // The ad shows only if it finished loading within the 5000 ms wait; otherwise the main
        // screen opens with no ad.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                SplashActivity.this.finish();
                // By this point the main screen has been started and the splash finished, before
                // the readiness check.
                SplashAdHolder holder = SplashActivity.this.adHolder;
                if (holder.loaded) {
                    if (holder.fbReady) {
                        Log.e("SplashActivity", "Fb ready show->" + holder.context);
                        holder.fbAd.show();
                    } else if (holder.amReady) {
                        Log.e("SplashActivity", "Am ready show->" + holder.context);
                        holder.amAd.show();
                    }
                }
            }
        }, 5000);
    }

    /**
     * Leaving the splash early, by back, drops the delayed start of the main screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Same flag scheme as the main screen's holder: loaded gates any show, and fbReady takes
     * priority over amReady.
     */
    public class SplashAdHolder {
        public GoogleInterstitial amAd;
        public Context context;
        public InterstitialAd fbAd;
        public boolean loaded = false;
        public boolean fbReady = false;
        public boolean amReady = false;
        public boolean shown = false;
        public String placementId;


        // Creates the interstitial and starts loading it
        public SplashAdHolder(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            Log.e("SplashActivity", "Constuctor->" + this.context);
            fbAd = new InterstitialAd(this.context, this.placementId);
            fbAd.setAdListener(new SplashInterstitialListener(this));
            fbAd.loadAd();
        }
    }
}
