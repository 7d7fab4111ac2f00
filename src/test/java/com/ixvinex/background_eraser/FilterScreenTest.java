/*
 * Tests the secong_imageEdit filter screen, which reads addbackground.editBitmap; open sets a
 * 40×20 bitmap filled with PICTURE before building the screen. The tests cover tapping a list
 * entry to swap the shown bitmap, five bars that map their ends to fixed filter values, and panel
 * buttons that each show one panel. They also check that done saves a JPEG and opens
 * ActivityShare, and that back, up and a position past the list behave as expected.
 */
package com.ixvinex.background_eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvinex.background_eraser.Activity.ActivityShare;
import com.ixvinex.background_eraser.Activity.addbackground;
import com.ixvinex.background_eraser.Activity.secong_imageEdit;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import unnamed.BlurFilter;
import unnamed.BrightnessFilter;
import unnamed.ContrastFilter;
import unnamed.HueFilter;
import unnamed.ImageFilter;
import unnamed.SaturationFilter;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterScreenTest {
    /**
     * The channels are distinct, so a greyscale result and an unchanged picture can be told apart.
     */
    static final int PICTURE = Color.rgb(200, 60, 30);

    static secong_imageEdit open() {
        addbackground.editBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        addbackground.editBitmap.eraseColor(PICTURE);
        return Robolectric.buildActivity(secong_imageEdit.class).setup().get();
    }

    /**
     * Scrolling lets the RecyclerView bind a holder for the position, and 100 ms of looper time
     * lets layout run. The holder is then clicked and the bitmap now shown is returned.
     */
    static Bitmap tap(secong_imageEdit screen, int position) {
        screen.filterList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.filterList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ((BitmapDrawable) screen.gpuImageView.getDrawable()).getBitmap();
    }

    @Test
    public void tappingAFilterShowsThePictureThroughIt() {
        secong_imageEdit screen = open();
        // Position 3 must give grey, meaning all three channels are equal.
        int grey = tap(screen, 3).getPixel(5, 5);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // Position 0 must leave the picture unchanged, and position 6 must differ from it.
        Bitmap original = tap(screen, 0);
        assertEquals(PICTURE, original.getPixel(5, 5));
        assertFalse(tap(screen, 6).sameAs(original));
    }

    @Test
    public void eachBarLabelsItsProgressAndMapsItsEnds() {
        secong_imageEdit screen = open();
        SeekBar[] bars = {screen.brightnessSeek, screen.contrastSeek, screen.saturationSeek, screen.hueSeek, screen.blurSeek};
        TextView[] labels = {screen.brightnessText, screen.contrastText, screen.saturationText, screen.hueText, screen.blurText};
        Class<?>[] kinds = {BrightnessFilter.class, ContrastFilter.class, SaturationFilter.class, HueFilter.class, BlurFilter.class};
        // These are the filter values expected at progress 0 and 100 for each bar. For example,
        // brightness runs from −0.5 to 0.5 and hue from 0 to 360.
        float[][] ends = {{-0.5f, 0.5f}, {0.4f, 2}, {0, 2}, {0, 360}, {0, 1}};
        for (int i = 0; i < bars.length; i++) {
            for (int end = 1; end >= 0; end--) {
                // Each bar is set to 100 first, then 0. setProgress notifies only on a change, so
                // each end gets a callback whatever the bar's starting value.
                bars[i].setProgress(100 * end);
                assertEquals(String.valueOf(100 * end), labels[i].getText().toString());
                ImageFilter filter = screen.gpuImageView.filter;
                assertTrue(kinds[i].isInstance(filter));
                assertEquals(ends[i][end], filter.value, 1e-4f);
            }
        }
    }

    @Test
    public void eachPanelButtonShowsItsPanelOnly() {
        secong_imageEdit screen = open();
        // sharpIcon pairs with hueLayout. The clicks run from last to first, and after each one
        // only the matching panel may be VISIBLE.
        View[] buttons = {screen.filterIcon, screen.brightnessIcon, screen.contrastIcon, screen.blurIcon, screen.saturationIcon, screen.sharpIcon};
        View[] panels = {screen.filterLayout, screen.brightnessLayout, screen.contrastLayout, screen.blurLayout, screen.saturationLayout, screen.hueLayout};
        for (int i = buttons.length - 1; i >= 0; i--) {
            buttons[i].performClick();
            for (int j = 0; j < panels.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
            }
        }
    }

    @Test
    public void doneSavesTheFilteredPictureAndSharesIt() throws Exception {
        // Starting from the compose screen's Edit Image button gives the filter screen a real
        // editBitmap.
        addbackground compose = Flow.compose();
        compose.saveButton.performClick();
        Flow.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        secong_imageEdit screen = Flow.next(compose, secong_imageEdit.class);
        tap(screen, 3);
        // After the grey filter at position 3, menu_done saves. The loop polls for up to 5 s for
        // the screen to finish.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            Flow.idle();
        }
        ActivityShare share = Flow.next(screen, ActivityShare.class);
        // The share screen gets imgMode 1 and the same path as SharedData.imagePath, which lies in
        // Pictures/Background Remover.
        assertEquals(1, share.imgMode);
        assertEquals(SharedData.imagePath, share.imagePath);
        File saved = new File(SharedData.imagePath);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(new File(pictures, "Background Remover"), saved.getParentFile());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The centre pixel is read after JPEG decoding, hence the tolerance of 3. 54 is about
        // 0.213 × 255.
        int grey = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertEquals(Color.red(grey), Color.blue(grey), 3);
        assertEquals(54, Color.green(grey), 3); // red's luminance
    }

    @Test
    public void backAndUpFinishTheScreen() {
        secong_imageEdit screen = open();
        // Back finishes the screen. A fresh screen shows home-as-up, and its home item finishes
        // the screen too.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        screen = open();
        assertTrue((screen.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPositionPastTheListSetsNoFilter() {
        secong_imageEdit screen = open();
        tap(screen, 3);
        // filters.size() is one past the last index. The filter becomes null and the original
        // picture is shown again, even after position 3's grey.
        screen.onFilterSelected(screen.filters.size());
        assertNull(screen.gpuImageView.filter);
        assertEquals(PICTURE, ((BitmapDrawable) screen.gpuImageView.getDrawable()).getBitmap().getPixel(5, 5));
    }
}
