/*
 * Opens the system image picker as soon as it is created, loads the picked file into a mutable
 * ARGB_8888 bitmap with its own Canvas, and erases the bitmap along touch strokes. Touch points
 * pass through the inverse of the ImageView's image matrix, so strokes land on bitmap pixels
 * however the picture is scaled. The stroke's previous point is kept in addbackground's static
 * lastX and lastY, and the brush width is taken from addbackground.brushSize. The done and share
 * buttons each store this same bitmap object in a static field before starting the next screen.
 * Until a pick has loaded, bitmap is null and touches are ignored.
 */
package com.ixvinex.background_eraser.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixvinex.background_eraser.R;

import unnamed.BaseActivity;
import unnamed.SharedData;

/**
 * Erases a picked photo's background by touch, then hands the cut-out to addbackground or to the
 * share screen.
 */
public class EditImage extends BaseActivity implements View.OnTouchListener {
    /**
     * Holds the same object as bitmap, not a copy, so any further erasing on this screen changes
     * what the next screen sees.
     */
    public static Bitmap finalBitmap;
    public static Bitmap resultBitmap;

    /**
     * Stays null until onActivityResult loads a pick; onTouch checks for this.
     */
    public Bitmap bitmap;
    /**
     * Created together with bitmap and draws into it, so it is non-null whenever bitmap is.
     */
    public Canvas canvas;
    public Paint eraser;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        this.imageView = findViewById(R.id.erase_image);
        this.imageView.setOnTouchListener(this);
        // A round brush that clears the pixels it passes over to transparent.
        this.eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.eraser.setStyle(Paint.Style.STROKE);
        this.eraser.setStrokeCap(Paint.Cap.ROUND);
        this.eraser.setStrokeJoin(Paint.Join.ROUND);
        // The width is read only once, here, so later changes to addbackground.brushSize do not
        // reach this brush.
        this.eraser.setStrokeWidth(addbackground.brushSize);
        findViewById(R.id.erase_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditImage.finalBitmap = EditImage.this.bitmap;
                EditImage.this.startActivity(new Intent(EditImage.this, addbackground.class));
            }
        });
        findViewById(R.id.erase_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditImage.resultBitmap = EditImage.this.bitmap;
                EditImage.this.startActivity(new Intent(EditImage.this, ActivityShare.class));
            }
        });
        // Request code 1 is the one that onActivityResult accepts.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode != 1) {
            return;
        }
        // A cancelled pick or an empty result closes the screen, because there is nothing to
        // erase.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        // The picked photo's file path, read through the "_data" column as addbackground does. A
        // provider that gives no cursor, row or column counts as no pick.
        String[] columns = { "_data" };
        Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
        if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(columns[0]) < 0) {
            if (cursor != null) {
                cursor.close();
            }
            finish();
            return;
        }
        SharedData.imagePath = cursor.getString(cursor.getColumnIndex(columns[0]));
        cursor.close();
        // Decoded bitmaps are immutable by default; copying with mutable true gives one that the
        // Canvas can draw into.
        this.bitmap = BitmapFactory.decodeFile(SharedData.imagePath).copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(this.bitmap);
        this.imageView.setImageBitmap(this.bitmap);
    }

    /**
     * Clears a stroke from the last point to the touched one, both mapped from the view onto the
     * bitmap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.bitmap == null) {
            return false;
        }
        // If the picture is shown at half size with no offset, a touch at (100, 40) maps to bitmap
        // pixel (200, 80).
        float[] point = { event.getX(), event.getY() };
        Matrix toBitmap = new Matrix();
        this.imageView.getImageMatrix().invert(toBitmap);
        toBitmap.mapPoints(point);
        int x = (int) point[0];
        int y = (int) point[1];
        // A new touch starts and ends its first segment at the same point, so a tap clears a round
        // dot instead of a line from where the last stroke ended.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            addbackground.lastX = x;
            addbackground.lastY = y;
        }
        this.canvas.drawLine(addbackground.lastX, addbackground.lastY, x, y, this.eraser);
        // On each move event the next segment starts here, so the segments join into one
        // continuous stroke.
        addbackground.lastX = x;
        addbackground.lastY = y;
        this.imageView.invalidate();
        // Returning true keeps the move and up events of this gesture coming to this listener.
        return true;
    }
}
