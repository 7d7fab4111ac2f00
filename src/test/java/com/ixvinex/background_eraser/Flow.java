/*
 * Drives the app through its real screens under Robolectric: launcher, splash, home, editor and
 * background screen, with each helper building on the one before. home() starts the splash from
 * the launch intent and follows the intent it starts. editor() taps Start and answers the photo
 * request with a generated picture. compose() draws a stroke on that photo and taps Done. next()
 * checks and builds whichever activity the previous one started, and idle() drains the main looper
 * so posted work settles between steps; the picked photo's path sits in the static photoPath,
 * which pick() sets and Gallery reads on every query.
 */
package com.ixvinex.background_eraser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvinex.background_eraser.Activity.EditImage;
import com.ixvinex.background_eraser.Activity.MainActivity;
import com.ixvinex.background_eraser.Activity.addbackground;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app from its launcher as a user and a device would. */
public final class Flow {
    /**
     * Static so the provider instance Robolectric creates can read it; until pick() runs it is
     * null, and the cursor's only row then holds null.
     */
    public static String photoPath;

    /** The gallery's side: answers the "_data" query with the picked photo's path. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * URI, projection and selection are ignored: every query returns the same one-row,
         * one-column cursor, so any "_data" lookup under this authority yields the last picked
         * path.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {photoPath});
            return cursor;
        }
        public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert answers null, and delete and update report zero rows.
         */
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static void idle() {
        // Runs the tasks posted to the main looper that are due now, without moving the clock;
        // delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes (and removes) the intent the earlier activity started; if nothing was started it
        // is null and the next line throws. The new activity is created, started and resumed with
        // that same intent, so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts; without them the home screen requests them instead,
        // and Start starts nothing until they are answered (see permissionResults).
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper clock by five seconds so the splash's delayed work runs and it
        // starts the home screen, which next() then reads from the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(splash, MainActivity.class);
    }

    /** A picked photo: a file of the given colour, handed back through the gallery's URI. */
    public static Intent pick(int color) throws Exception {
        // A 200 by 200 image of one colour, written as PNG to a temp file that is deleted when the
        // JVM exits.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photoPath = file.getPath();
        // Registering Gallery under "flow.gallery" makes the returned URI resolve to it, so
        // whatever the screen queries on that URI yields photoPath.
        Robolectric.setupContentProvider(Gallery.class, "flow.gallery");
        return new Intent().setData(Uri.parse("content://flow.gallery/photo/1"));
    }

    public static EditImage editor() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.btnStart).performClick();
        EditImage editor = next(home, EditImage.class);
        // The editor asks for a photo with a start-for-result as soon as it is created; replaying
        // that same request with RESULT_OK delivers the red picture as if it had been picked.
        // Without such a request the shadow returns null and this line throws.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, pick(Color.RED));
        idle();
        return editor;
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with meta state 0; going through
        // dispatchTouchEvent lets the view's touch listeners and onTouchEvent see it as they would
        // from the screen.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A stroke across the photo on the erase screen, then Done. */
    public static addbackground compose() throws Exception {
        EditImage editor = editor();
        // Press at (10,10), drag to (30,10) and release there, in view coordinates, make one
        // 20-pixel horizontal stroke; Done then starts the background screen, which next() checks
        // and builds.
        touch(editor.imageView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.imageView, MotionEvent.ACTION_MOVE, 30, 10);
        touch(editor.imageView, MotionEvent.ACTION_UP, 30, 10);
        editor.findViewById(R.id.erase_done).performClick();
        return next(editor, addbackground.class);
    }
}
