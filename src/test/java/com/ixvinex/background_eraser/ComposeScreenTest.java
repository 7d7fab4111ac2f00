/*
 * Exercises the addbackground compose screen returned by Flow.compose. It covers the panel
 * buttons, the background choice, the brightness bar, tint effects, dragging the cut-out,
 * stickers, text, adding a photo, the back and save buttons, and trimBitmap. Helpers open the
 * sticker grid, fetch the latest dialog's buttons, read the cut-out's colour matrix and run a save
 * until its background work ends. Results pass through static fields of addbackground
 * (activeSticker, activeText, lastX, lastY, editBitmap, savedImagePath), so the tests read those
 * fields after each action.
 */
package com.ixvinex.background_eraser;

import static android.content.DialogInterface.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.*;

import com.ixvinex.background_eraser.Activity.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StickerOverlay;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeScreenTest {

    /**
     * Visibility codes for the list, the effect list and the seek bar, in that order: 0 is VISIBLE
     * and 8 is GONE.
     */
    static String panels(addbackground a) {
        return a.listView.getVisibility() + " " + a.effectList.getVisibility() + " " + a.seekBar.getVisibility();
    }

    /**
     * Opens the grid with the sticker button and taps the item whose position and id both equal
     * position. It returns the sticker that onItemClick made active.
     */
    static StickerOverlay sticker(addbackground a, int position) {
        a.stickerButton.performClick();
        a.gridView.performItemClick(null, position, position);
        return addbackground.activeSticker;
    }

    static Button button(int which) {
        // Flow.idle runs before ShadowDialog's latest dialog is looked up, so the button belongs
        // to the dialog the last click opened.
        Flow.idle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /**
     * Copies the cut-out's ColorMatrixColorFilter into a fresh ColorMatrix and returns its 20
     * floats. The cast throws if the last filter set was of another kind, such as the PorterDuff
     * tint.
     */
    static float[] matrix(addbackground a) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) a.stickerViews[0].getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void buttonsShowOnePanel() throws Exception {
        addbackground a = Flow.compose();
        a.brightnessButton.performClick();
        // Brightness shows only the seek bar ("8 8 0"), effect shows only the effect list, and the
        // background image shows only the list.
        assertEquals("8 8 0", panels(a));
        a.effectButton.performClick();
        assertEquals("8 0 8", panels(a));
        a.backgroundImage.performClick();
        assertEquals("0 8 8", panels(a));
    }

    @Test
    public void firstBackgroundPicksFromGallery() throws Exception {
        addbackground a = Flow.compose();
        // Item 0 starts a pick for result with request code 1 instead of setting a drawable.
        a.listView.performItemClick(null, 0, 0);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        Drawable before = a.backgroundLayer.getBackground();
        // A URI that no provider serves leaves the background drawable unchanged, so the same
        // instance must remain.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://none/1")));
        assertSame(before, a.backgroundLayer.getBackground());
        // Flow.pick(Color.BLUE) supplies the result intent. The background becomes a
        // BitmapDrawable whose top-left pixel is blue.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, Flow.pick(Color.BLUE));
        assertEquals(Color.BLUE, ((BitmapDrawable) a.backgroundLayer.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void otherBackgroundIsSet() throws Exception {
        addbackground a = Flow.compose();
        // Position 3 is expected to map to drawable bg2.
        a.listView.performItemClick(null, 3, 3);
        assertEquals(R.drawable.bg2, shadowOf(a.backgroundLayer.getBackground()).getCreatedFromResId());
    }

    @Test
    public void brightnessOffsetsFollowProgress() throws Exception {
        addbackground a = Flow.compose();
        // The offset is progress minus max/2. Expecting 50 at progress 150 means a bar max of 200,
        // so the offset is 150 − 100 = 50 in the R, G and B offset slots 4, 9 and 14.
        a.seekBar.setProgress(150);
        float[] m = matrix(a);
        assertArrayEquals(new float[] {50, 50, 50}, new float[] {m[4], m[9], m[14]}, 0);
        // The listener edits a clone, so the shared colorMatrix keeps its zero offset.
        assertEquals(0, a.colorMatrix[4], 0);
        a.seekBar.setProgress(100);
        // Progress 100 is the middle of the bar, giving offset 0. The whole filter then equals an
        // identity ColorMatrix, which also pins colorMatrix to identity.
        assertArrayEquals(new ColorMatrix().getArray(), matrix(a), 0);
    }

    @Test
    public void effectTintsByPosition() throws Exception {
        addbackground a = Flow.compose();
        a.effectList.performItemClick(null, 5, 5);
        // Position 5 of the 19 steps assumed here gives hue 360 × 5 / 19 ≈ 94.7°, at full
        // saturation and value, applied as a MULTIPLY tint.
        int hue = addbackground.hsvToColor(360f * 5 / 19, 1, 1);
        assertEquals(new PorterDuffColorFilter(hue, PorterDuff.Mode.MULTIPLY), a.stickerViews[0].getColorFilter());
    }

    @Test
    public void cutOutFollowsFinger() throws Exception {
        addbackground a = Flow.compose();
        View v = a.stickerViews[0];
        float x = v.getX(), y = v.getY();
        // The down event at raw (10,10) only records lastX and lastY. The move to (40,30) then
        // shifts the view by 30 and 20 and stores the new point.
        Flow.touch(v, ACTION_DOWN, 10, 10);
        Flow.touch(v, ACTION_MOVE, 40, 30);
        assertEquals(x + 30, v.getX(), 0);
        assertEquals(y + 20, v.getY(), 0);
        assertEquals(40, addbackground.lastX);
        assertEquals(30, addbackground.lastY);
    }

    @Test
    public void chosenStickerJoinsPicture() throws Exception {
        addbackground a = Flow.compose();
        int n = a.imageContainer.getChildCount();
        // The new overlay is appended at index n after the existing children, shows the sticker3
        // resource for position 2, and the dialog is dismissed.
        StickerOverlay s = sticker(a, 2);
        assertSame(s, a.imageContainer.getChildAt(n));
        assertEquals(R.drawable.sticker3, shadowOf(((ImageView) s.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertFalse(a.dialog.isShowing());
    }

    @Test
    public void typedTextJoinsPictureInChosenFont() throws Exception {
        addbackground a = Flow.compose();
        int n = a.imageContainer.getChildCount();
        a.textButton.performClick();
        // Opening the dialog sets a typeface through showFont. One press of the font button moves
        // currentFont to 1 and loads a different Typeface into editText.
        Typeface first = a.typeface;
        a.dialog.findViewById(R.id.compose_font).performClick();
        assertEquals(1, a.currentFont);
        assertNotSame(first, a.typeface);
        assertSame(a.typeface, a.editText.getTypeface());
        // Pressing OK with empty text adds nothing, so the child count stays at n.
        button(BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(n, a.imageContainer.getChildCount());
        a.textButton.performClick();
        a.editText.setText("Hi");
        button(BUTTON_POSITIVE).performClick();
        Flow.idle();
        // With "Hi" typed, the new TextOverlay is appended, made activeText and drawn in the
        // typeface showFont loaded last.
        assertSame(addbackground.activeText, a.imageContainer.getChildAt(n));
        TextView t = (TextView) addbackground.activeText.getChildAt(0);
        assertEquals("Hi", t.getText().toString());
        assertSame(a.typeface, t.getTypeface());
    }

    @Test
    public void tapFramesOverlayAndLayerTouchClearsFrames() throws Exception {
        addbackground a = Flow.compose();
        // Adding s2 clears s1's frame, and touching s1 swaps the frames. The layer's touch
        // listener, called with a null event, then clears every frame.
        StickerOverlay s1 = sticker(a, 0), s2 = sticker(a, 1);
        assertNull(s1.getBackground());
        assertNotNull(s2.getBackground());
        Flow.touch(s1, ACTION_DOWN, 1, 1);
        assertNotNull(s1.getBackground());
        assertNull(s2.getBackground());
        shadowOf(a.backgroundLayer).getOnTouchListener().onTouch(a.backgroundLayer, null);
        assertNull(s1.getBackground());
    }

    @Test
    public void toolbarAddsPhoto() throws Exception {
        addbackground a = Flow.compose();
        int n = a.imageContainer.getChildCount();
        // The toolbar's pick uses request 100. Flow.pick's return value is unused here; the result
        // carries Flow.photoPath as a file URI, and the photo ends up in stickerViews[0], appended
        // at index n.
        a.toolbar.performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, r.requestCode);
        Flow.pick(Color.GREEN);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Flow.photoPath))));
        assertSame(a.stickerViews[0], a.imageContainer.getChildAt(n));
        assertNotNull(a.stickerViews[0].getDrawable());
    }

    @Test
    public void backOpensEditor() throws Exception {
        addbackground a = Flow.compose();
        a.backButton.performClick();
        assertEquals(EditImage.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks save and presses the negative button, labelled Save Image. It then polls for up to
     * 250 × 20 ms = 5 s until the activity finishes or the toolbar is visible again, and returns
     * the next started intent, which is null when nothing started.
     */
    static Intent save(addbackground a) throws Exception {
        a.saveButton.performClick();
        Button save = button(BUTTON_NEGATIVE);
        assertEquals("Save Image", save.getText().toString());
        save.performClick();
        Flow.idle();
        for (int i = 0; i < 250 && !a.isFinishing() && a.toolbar.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            Flow.idle();
        }
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void saveImageWritesJpegAndSharesOrStaysWhenItCannot() throws Exception {
        addbackground a = Flow.compose();
        // A plain file takes the folder's name, so the save cannot create the folder. A toast
        // reports it and the screen stays open.
        File folder = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Background Remover");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        save(a);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(folder.delete());
        // Once the file is deleted, the save writes exactly one JPEG named as eight digits, an
        // underscore and six digits. It records that path in savedImagePath and opens
        // ActivityShare with key 2.
        Intent next = save(a);
        assertEquals(ActivityShare.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("key", 0));
        File[] files = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Background Remover").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(files[0].getPath(), addbackground.savedImagePath);
    }

    @Test
    public void editImageHandsTrimmedPictureToFilters() throws Exception {
        addbackground a = Flow.compose();
        // editBitmap is cleared first, so a non-null value afterwards can only come from the Edit
        // Image button.
        addbackground.editBitmap = null;
        a.saveButton.performClick();
        // The same dialog carries Edit Image as its positive button and Save Image as its negative
        // one.
        Button edit = button(BUTTON_POSITIVE);
        assertEquals("Edit Image", edit.getText().toString());
        edit.performClick();
        Flow.idle();
        assertNotNull(addbackground.editBitmap);
        Flow.next(a, secong_imageEdit.class);
    }

    @Test
    public void trimCropsLayerToContent() throws Exception {
        addbackground a = Flow.compose();
        // Only one 50×30 blue view at margins (10,5) remains. Trimming must cut the bitmap to
        // exactly that box, and (49,29) is its bottom-right pixel.
        a.imageContainer.removeAllViews();
        View v = new View(a);
        v.setBackgroundColor(Color.BLUE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 30);
        lp.setMargins(10, 5, 0, 0);
        a.imageContainer.addView(v, lp);
        // Layout has to place the view before trimBitmap reads the container.
        Flow.idle();
        Bitmap b = a.trimBitmap();
        assertEquals(50, b.getWidth());
        assertEquals(30, b.getHeight());
        assertEquals(Color.BLUE, b.getPixel(49, 29));
    }
}
