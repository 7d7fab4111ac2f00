/*
 * Checks the splash and home screens under Robolectric with native graphics. The tests cover the
 * splash's ad holder, the home screen's choice between two interstitials, storage permission
 * results, the links behind its buttons and menu, the native ad slot and the exit screen. Outcomes
 * are read from the activities' public fields, from the intents they start, and from log lines
 * matched by prefix through logged(). Most tests start from Flow.home(), so storage permissions
 * are already granted there.
 */
package com.ixvinex.background_eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvinex.background_eraser.Activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.NativeAdCallback;
import unnamed.NativeAdHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    /**
     * True when any message logged under the tag begins with the given text; only the prefix
     * counts, so "Am ready" also matches "Am ready show".
     */
    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashFallsBackToGoogleAndShowsTheReadyAd() {
        // Built directly, without the launch intent; idle() runs only the posted tasks due now, so
        // the five-second work has not yet run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Flow.idle();
        SplashActivity.SplashAdHolder holder = splash.adHolder;
        // Pins the holder's state: an ad object exists, but nothing counts as loaded until its
        // listener hears onAdLoaded, after which both loaded and amReady are true.
        assertNotNull(holder.amAd);
        assertFalse(holder.loaded);
        holder.amAd.listener.onAdLoaded();
        assertTrue(holder.loaded && holder.amReady);
        // After five more seconds on the clock, the splash has finished and logged that it showed
        // the ready ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertTrue(logged("SplashActivity", "Am ready show"));
    }

    @Test
    public void homeShowsFacebookFirstAndNothingWhenNoneIsReady() {
        MainActivity home = Flow.home();
        MainActivity.MainAdHolder ads = home.interstitial;
        // Before either listener has heard a load, showAd() logs no ready line for either ad.
        ads.showAd();
        assertFalse(logged("MainActivity", "Am ready") || logged("MainActivity", "Fb ready"));
        // With both ads loaded, showAd() must pick the fbAd one: its "Fb ready show" is logged and
        // the other's is not.
        ads.fbAd.listener.onAdLoaded(ads.fbAd);
        ads.amAd.listener.onAdLoaded();
        ads.showAd();
        assertTrue(logged("MainActivity", "Fb ready show"));
        assertFalse(logged("MainActivity", "Am ready show"));
    }

    @Test
    public void permissionResults() {
        // Built without Flow, so no permissions are granted and creating the screen starts the
        // platform's permission request intent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.btnStart).performClick();
        // Until the request is answered, Start starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Request code 1 with two results of 0 (PERMISSION_GRANTED) lets Start open the next
        // screen.
        home.onRequestPermissionsResult(1, new String[2], new int[] {0, 0});
        home.findViewById(R.id.btnStart).performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
        // A -1 (PERMISSION_DENIED) in either slot shows the toast and finishes the screen, even
        // after an earlier grant.
        home.onRequestPermissionsResult(1, new String[2], new int[] {0, -1});
        assertEquals("Sorry We cant process ahed due to denied pemission", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        MainActivity interrupted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empty arrays, as the platform sends when a request is interrupted, also finish the
        // screen.
        interrupted.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(interrupted.isFinishing());
    }

    @Test
    public void otherAppsAndMenuOpenTheirPages() {
        MainActivity home = Flow.home();
        int[] buttons = {R.id.callapp, R.id.staapp, R.id.gameapp};
        // Paired with buttons by index; each tap must open the store details page for that
        // package.
        String[] apps = {"com.acmeapps.callerid", "com.acmeapps.whatappstatus", "com.bluepixel.allgameinone"};
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=" + apps[i], shadowOf(home).getNextStartedActivity().getDataString());
        }
        // Rate us opens this app's own page, share wraps a plain-text send in a chooser, and the
        // privacy item opens a page ending in privacy-policy.html.
        shadowOf(home).clickMenuItem(R.id.rate_us);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("id=com.ixvinex.background_eraser"));
        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(home).clickMenuItem(R.id.pri_pol);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("privacy-policy.html"));
    }

    @Test
    public void nativeAdNoFillIsHeardAndADeliveredAdIsShown() {
        MainActivity home = Flow.home();
        // Relies on Flow.home() having already logged a failed native load with code 3.
        assertTrue(logged("NativeAdEvents", "Native ad failed to load: 3"));
        View ad = new View(home);
        // The callback is created with no reference to the screen, yet the view lands in the home
        // screen's container, the same object held in NativeAdHost.container.
        new NativeAdCallback().onNativeAdLoaded(ad);
        assertSame(home.findViewById(R.id.native_ad_container_n), ad.getParent());
        assertSame(NativeAdHost.container, ad.getParent());
    }

    @Test
    public void backAsksToExit() {
        MainActivity home = Flow.home();
        // Back on home starts the exit screen instead of closing; No finishes that screen, and
        // Yes, tried on a fresh one, finishes it too.
        home.onBackPressed();
        ExitActivity exit = Flow.next(home, ExitActivity.class);
        exit.findViewById(R.id.exit_no).performClick();
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
