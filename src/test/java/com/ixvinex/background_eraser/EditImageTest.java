/*
 * Checks the eraser screen returned by Flow.editor. The picked photo's path reaches SharedData,
 * the bitmap is mutable, and a horizontal stroke clears alpha only near its line. Share and done
 * both hand the same bitmap on through static fields. Cancelled and unreadable picks finish the
 * screen.
 */
package com.ixvinex.background_eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.view.MotionEvent;

import com.ixvinex.background_eraser.Activity.ActivityShare;
import com.ixvinex.background_eraser.Activity.EditImage;
import com.ixvinex.background_eraser.Activity.addbackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {

    @Test
    public void strokeErasesUnderItOnlyThenDoneAndShareHandItOn() throws Exception {
        EditImage editor = Flow.editor();
        assertEquals(Flow.photoPath, SharedData.imagePath);
        assertTrue(editor.bitmap.isMutable());
        // Bitmap coordinates are mapped through the ImageView's image matrix into view
        // coordinates, so the stroke lands on bitmap x 20 to 60 at y 100.
        float[] from = {20, 100};
        float[] to = {60, 100};
        editor.imageView.getImageMatrix().mapPoints(from);
        editor.imageView.getImageMatrix().mapPoints(to);
        Flow.touch(editor.imageView, MotionEvent.ACTION_DOWN, from[0], from[1]);
        Flow.touch(editor.imageView, MotionEvent.ACTION_MOVE, to[0], to[1]);
        // (40,100) on the line and (40,130), 30 px below it, become transparent. (40,190) and
        // (150,100), beyond the stroke, stay red.
        assertEquals(0, Color.alpha(editor.bitmap.getPixel(40, 100)));
        assertEquals(0, Color.alpha(editor.bitmap.getPixel(40, 130)));
        assertEquals(Color.RED, editor.bitmap.getPixel(40, 190));
        assertEquals(Color.RED, editor.bitmap.getPixel(150, 100));

        // Share stores the bitmap in resultBitmap and opens ActivityShare. The expected -1 equals
        // the default given here, so the key extra is -1 or absent.
        editor.findViewById(R.id.erase_share).performClick();
        assertSame(editor.bitmap, EditImage.resultBitmap);
        assertEquals(-1, Flow.next(editor, ActivityShare.class).getIntent().getIntExtra("key", -1));
        // Done stores the same bitmap in finalBitmap and moves on to addbackground.
        editor.findViewById(R.id.erase_done).performClick();
        assertSame(editor.bitmap, EditImage.finalBitmap);
        Flow.next(editor, addbackground.class);
    }

    @Test
    public void cancelledOrUnreadablePickFinishes() {
        EditImage editor = Robolectric.buildActivity(EditImage.class).setup().get();
        // The first pick for result is answered with cancel and no data.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(editor.isFinishing());
        EditImage unreadable = Robolectric.buildActivity(EditImage.class).setup().get();
        // Request 1 with a URI that no provider serves also finishes the editor.
        unreadable.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://none/1")));
        assertTrue(unreadable.isFinishing());
    }
}
