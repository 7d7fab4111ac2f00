/*
 * Running it calls show on addbackground's interstitialAd field, which is read when the task runs,
 * not when the Runnable is built.
 */
package unnamed;

import com.ixvinex.background_eraser.Activity.addbackground;

/**
 * Asks the compose screen's interstitial to show.
 */
public class InterstitialRunnable implements Runnable {
    public final addbackground activity;

    public InterstitialRunnable(addbackground activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.interstitialAd.show();
    }
}
