/*
 * Launches SplashActivity through the package's launch intent. It advances the main looper's clock
 * to check that the splash hands over to MainActivity at five seconds and not before. It then
 * saves a PNG of the home screen, checks that a NativeAdEvents line was logged, and checks that
 * the two home buttons start EditImage and MyCreationActivity.
 */
package com.ixvinex.background_eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixvinex.background_eraser.Activity.EditImage;
import com.ixvinex.background_eraser.Activity.MainActivity;
import com.ixvinex.background_eraser.Activity.MyCreationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The app's start as a device runs it; also the README's run command (it writes target/screen.png). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashOpensHomeAfterFiveSeconds() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so the app finds them held
        // from its first check.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives create, start, resume and visible, so the splash's delayed start is already
        // posted when the clock moves.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // After 4900 ms of looper time nothing may have started. The next 100 ms reach 5000 ms,
        // when the splash must have started home and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        MainActivity home = Flow.next(splash, MainActivity.class);

        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so draw paints the whole window into
        // it.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 is ignored for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + home.getClass().getSimpleName() + ", picture in target/screen.png");

        // ShadowLog keeps every Log call made during the test, so this checks that something
        // logged under NativeAdEvents while home started.
        assertFalse(ShadowLog.getLogsForTag("NativeAdEvents").isEmpty());
        home.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // start caused by myworkBtn.
        assertEquals(EditImage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.myworkBtn).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
