/*
 * Shows one saved image at full size and offers delete, set-as-wallpaper and share actions for it.
 * All three actions are keyed by position, an index into the static ImageStore.imagePaths list,
 * which this screen reads and, on delete, shrinks. Back, from the toolbar button or the system
 * key, opens the gallery screen with clear-top and clear-task flags. Delete asks for confirmation
 * in a dialog, then removes the file and its list entry, asks the media scanner to rescan the path
 * and closes the screen. Share sends the file as a FileProvider content URI inside a chooser.
 */
package com.ixvinex.background_eraser.Activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixvinex.background_eraser.R;

import java.io.File;
import java.io.IOException;

import unnamed.BannerAdLoader;
import unnamed.CompatActivity;
import unnamed.ImageStore;

/**
 * Shows one saved image, chosen by the "position" extra as an index into ImageStore.imagePaths, with
 * delete, set-as-wallpaper and share actions.
 */
public class ActivityDisplayImage extends CompatActivity {
    public ImageView deleteButton;
    public ImageView mainImage;
    /**
     * pendingAction holds the id of the last navigation button pressed. position is the index of
     * the shown image and is assigned once, in onCreate.
     */
    public int pendingAction, position;
    public ImageView setButton;
    public ImageView shareButton;

    /**
     * Decodes the file at path as a full-size ARGB_8888 bitmap and hands it to WallpaperManager.
     * The suggested wallpaper size is half the screen in each direction, so a 1080 by 1920 display
     * suggests 540 by 960. If setBitmap throws an IOException, it is printed and no toast shows.
     */
    public void setAsWallpaper(String path) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            myWallpaperManager.setBitmap(BitmapFactory.decodeFile(path, options));
            myWallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this, "Wallpaper Set Sucessfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so the default back handling does not run. Leaving this screen depends
     * on the gallery launch and its flags.
     */
    public void onBackPressed() {
        this.pendingAction = R.id.ivBack;
        Intent back = new Intent(this, MyCreationActivity.class);
        // Every route back to the gallery in this class uses the same flags.
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(back);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        // Defaults to 0, the first saved image. The value must be a valid index into
        // ImageStore.imagePaths or the get calls below throw.
        this.position = getIntent().getIntExtra("position", 0);
        new BannerAdLoader(this, (RelativeLayout) findViewById(R.id.banner2_container));
        switch (this.pendingAction) {
            case R.id.ivBack:
                Intent back = new Intent(this, MyCreationActivity.class);
                back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(back);
                break;
            case R.id.ivSetas:
                setAsWallpaper(ImageStore.imagePaths.get(this.position));
                break;
        }
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityDisplayImage.this.pendingAction = R.id.ivBack;
                Intent back = new Intent(ActivityDisplayImage.this, MyCreationActivity.class);
                back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityDisplayImage.this.startActivity(back);
            }
        });
        this.mainImage = (ImageView) findViewById(R.id.MainImage);
        // Uses the same index as the delete, wallpaper and share actions, so the picture shown is
        // the one they act on.
        this.mainImage.setImageURI(Uri.parse(ImageStore.imagePaths.get(this.position)));
        this.deleteButton = (ImageView) findViewById(R.id.ivDelete);
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The confirmation dialog uses DialogTheme with no title bar. Tapping outside it
                // cancels, which has the same effect as the no button.
                final Dialog dialog = new Dialog(ActivityDisplayImage.this, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_confirmation);
                // Only the layout's own background shows around the dialog.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                ((TextView) dialog.findViewById(R.id.delete_yes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The file is deleted only if it still exists, but the list entry below is
                        // removed either way.
                        File file = new File(ImageStore.imagePaths.get(ActivityDisplayImage.this.position));
                        if (file.exists()) {
                            file.delete();
                        }
                        // position is an int, so List.remove(int) drops the entry by index and
                        // later entries shift down. For example, removing index 1 from three paths
                        // moves the old index 2 to index 1.
                        ImageStore.imagePaths.remove(ActivityDisplayImage.this.position);
                        // Asks the media scanner to rescan the deleted path so the media store can
                        // drop its entry.
                        ActivityDisplayImage.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(file)))));
                        // An emptied list only adds a toast. The dialog is dismissed and the
                        // screen finishes in every case.
                        if (ImageStore.imagePaths.size() == 0) {
                            Toast.makeText(ActivityDisplayImage.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                        ActivityDisplayImage.this.finish();
                    }
                });
                ((TextView) dialog.findViewById(R.id.delete_no)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        this.setButton = (ImageView) findViewById(R.id.ivSetas);
        this.setButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityDisplayImage.this.pendingAction = R.id.ivSetas;
                ActivityDisplayImage.this.setAsWallpaper(ImageStore.imagePaths.get(ActivityDisplayImage.this.position));
            }
        });
        this.shareButton = (ImageView) findViewById(R.id.ivShare);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                File imageFile = new File(ImageStore.imagePaths.get(ActivityDisplayImage.this.position));
                // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
                // names a provider declared in the manifest whose configured paths cover the file.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(ActivityDisplayImage.this, "com.acmeapps.background_eraser.provider", imageFile));
                ActivityDisplayImage.this.startActivity(Intent.createChooser(shareIntent, "Share video using"));
            }
        });
    }
}
