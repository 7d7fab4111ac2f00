/*
 * Final screen after editing: it shows the result in a preview frame chosen by API level and
 * shares it either to any app or to one fixed app package. imgMode, read from the "key" extra,
 * decides both the preview source and what the share buttons attach. Modes 1 and 2 attach a file
 * URI built from imagePath. Any other mode first inserts EditImage.resultBitmap into the media
 * store and attaches the content URI it returns. The home, back and my-creation buttons navigate
 * away with clear-top and a ToHome extra, and home and my-creation then show an interstitial.
 */
package com.ixvinex.background_eraser.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvinex.background_eraser.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.BannerAdLoader;
import unnamed.CompatActivity;
import unnamed.SharedData;
import unnamed.ImageLoader;
import unnamed.InterstitialAdManager;

/**
 * Final screen after editing. The "key" extra picks the source: 1 means SharedData.imagePath, 2 means
 * addbackground.savedImagePath, and anything else means EditImage.resultBitmap.
 */
public class ActivityShare extends CompatActivity implements View.OnClickListener {
    /**
     * Built in onCreate after the image source is resolved. Each share tap in onClick sets its
     * stream and, for app buttons, its package on this same object.
     */
    public Intent ShareIntent;
    public ImageView back;
    public ImageView facebook;
    public ImageView home;
    /**
     * Content URI of the bitmap inserted into the media store. It is set, and read by the share
     * buttons, only when imgMode is neither 1 nor 2.
     */
    public Uri imageUri;
    /**
     * Stays 0 unless the "key" extra is given. 1 and 2 select a saved file; any other value
     * selects the in-memory bitmap.
     */
    public int imgMode = 0;

    /**
     * Replaced in every onResume, so the home and my-creation buttons show through the manager
     * made on the latest return to the foreground.
     */
    public InterstitialAdManager interstitialHelper;
    public ImageView instagram;
    public ImageView myCreation;
    public int pendingAction;
    public ImageView preview;

    public ImageView share;
    public ImageView whatsapp;
    /**
     * File path for modes 1 and 2. It stays null in the bitmap mode, where imageUri is used
     * instead.
     */
    public String imagePath;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // onResume runs right after onCreate and replaces this manager with a new one.
        InterstitialAdManager interstitialHelper = new InterstitialAdManager(this);
        this.interstitialHelper = interstitialHelper;
        RelativeLayout bannerContainer = findViewById(R.id.banner3_container);
        new BannerAdLoader(this, bannerContainer);
        switch (this.pendingAction) {
            case R.id.home:
                Intent home = new Intent(this, MainActivity.class);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.putExtra("ToHome", true);
                startActivity(home);
                finish();
                break;
            case R.id.ivBack:
                Intent back = new Intent(this, MyCreationActivity.class);
                back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                back.putExtra("ToHome", true);
                startActivity(back);
                break;
        }
        this.imgMode = getIntent().getIntExtra("key", 0);
        ImageView backButton = findViewById(R.id.ivBack);
        this.back = backButton;
        backButton.setOnClickListener(this);
        // API 21+ uses the round frame with finalimg, older versions the simple frame with img, so
        // exactly one frame shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.preview = (ImageView) findViewById(R.id.finalimg);
            findViewById(R.id.simpleFrame).setVisibility(View.GONE);
            findViewById(R.id.roundFrame).setVisibility(View.VISIBLE);
        } else {
            this.preview = (ImageView) findViewById(R.id.img);
            findViewById(R.id.roundFrame).setVisibility(View.GONE);
            findViewById(R.id.simpleFrame).setVisibility(View.VISIBLE);
        }
        int i = imgMode;
        if (i == 1) {
            // Mode 1 copies SharedData.imagePath into imagePath, which the share buttons turn into
            // a file URI. The preview loads from the same path.
            imagePath = SharedData.imagePath;
            ImageLoader.with(this).load(SharedData.imagePath).into(this.preview);
        } else if (i == 2) {
            imagePath = addbackground.savedImagePath;
            ImageLoader.with(this).load(addbackground.savedImagePath).into(this.preview);
        } else {
            // In bitmap mode, insertImage writes the bitmap into the shared image collection under
            // the title "title" and returns the new item's content URI as a string, which is
            // parsed into imageUri. This runs in every onCreate, so each new instance of this
            // screen in this mode inserts another copy.
            Bitmap icon = EditImage.resultBitmap;
            icon.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));
            // The preview shows the in-memory bitmap itself, not the inserted media item.
            preview.setImageBitmap(EditImage.resultBitmap);
        }
        // One SEND intent of image/* is reused by all share buttons, so the stream set by one tap
        // carries over to the next tap. An app button sets its package; Share clears it.
        ShareIntent = new Intent("android.intent.action.SEND").setType("image/*");
        ImageView homeButton = findViewById(R.id.home);
        this.home = homeButton;
        homeButton.setOnClickListener(this);
        ImageView imgview_whatsapp = findViewById(R.id.imgview_whatsapp);
        this.whatsapp = imgview_whatsapp;
        imgview_whatsapp.setOnClickListener(this);
        ImageView imgview_instagram = findViewById(R.id.imgview_instagram);
        this.instagram = imgview_instagram;
        imgview_instagram.setOnClickListener(this);
        ImageView imgview_facebook = findViewById(R.id.imgview_facebook);
        this.facebook = imgview_facebook;
        imgview_facebook.setOnClickListener(this);
        ImageView imgview_Share = findViewById(R.id.imgview_Share);
        this.share = imgview_Share;
        imgview_Share.setOnClickListener(this);
        ImageView my_creation = findViewById(R.id.my_creation);
        this.myCreation = my_creation;
        my_creation.setOnClickListener(this);
    }

    /**
     * super is not called. Back opens the gallery screen with clear-top and the ToHome extra
     * instead of finishing this screen.
     */
    public void onBackPressed() {
        this.pendingAction = R.id.ivBack;
        Intent home = new Intent(this, MyCreationActivity.class);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.putExtra("ToHome", true);
        startActivity(home);
    }

    /**
     * Routes each registered button by view id. Share buttons choose the stream by imgMode, and
     * app buttons also choose a target package. In the app-button cases, any exception from
     * startActivity, such as ActivityNotFoundException when that package is not installed, is
     * caught and shown as a toast. The plain Share case has no catch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                this.pendingAction = R.id.home;
                Intent home = new Intent(this, MainActivity.class);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.putExtra("ToHome", true);
                startActivity(home);
                finish();
                // The interstitial is shown only after the main screen is started and this screen
                // finished.
                this.interstitialHelper.show();
                return;
            case R.id.imgview_Share:
                // Any app: drop the package that an app button set.
                this.ShareIntent.setPackage(null);
                // isBackgroundMode starts true and is cleared unless imgMode is 2, so it ends as
                // imgMode == 2. Mode 2 gives true, and mode 1 gives false with isFilterMode true.
                // Mode 0 gives both false and takes the imageUri branch below.
                boolean isBackgroundMode = true;
                boolean isFilterMode = this.imgMode == 1;
                if (this.imgMode != 2) {
                    isBackgroundMode = false;
                }
                if (!isFilterMode && !isBackgroundMode) {
                    this.ShareIntent.setAction("android.intent.action.SEND");
                    this.ShareIntent.setType("image/*");
                    // Bitmap mode attaches the media store content URI.
                    this.ShareIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
                    startActivity(this.ShareIntent);
                    return;
                }
                this.ShareIntent.setAction("android.intent.action.SEND");
                this.ShareIntent.setType("image/*");
                // Modes 1 and 2 attach a file-scheme URI built from imagePath.
                this.ShareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.imagePath)));
                startActivity(this.ShareIntent);
                return;
            case R.id.imgview_facebook:
                boolean filterModeForFacebook = this.imgMode == 1;
                isBackgroundMode = this.imgMode == 2;
                if (!filterModeForFacebook && !isBackgroundMode) {
                    // Bitmap mode sends the content URI to this one package. A missing app
                    // surfaces as an exception from startActivity and becomes a toast.
                    try {
                        this.ShareIntent.setPackage("com.facebook.katana");
                        this.ShareIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
                        startActivity(this.ShareIntent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    // Modes 1 and 2 send the file URI to the same package, with the same toast on
                    // failure.
                    this.ShareIntent.setPackage("com.facebook.katana");
                    this.ShareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.imagePath)));
                    startActivity(this.ShareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.imgview_instagram:
                boolean filterModeForInstagram = this.imgMode == 1;
                isBackgroundMode = this.imgMode == 2;
                if (!filterModeForInstagram && !isBackgroundMode) {
                    // Same pattern as the previous button, with this app's package and the content
                    // URI.
                    try {
                        this.ShareIntent.setPackage("com.instagram.android");
                        this.ShareIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
                        startActivity(this.ShareIntent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    this.ShareIntent.setPackage("com.instagram.android");
                    this.ShareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.imagePath)));
                    startActivity(this.ShareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.imgview_whatsapp:
                boolean filterModeForWhatsapp = this.imgMode == 1;
                isBackgroundMode = this.imgMode == 2;
                if (!filterModeForWhatsapp && !isBackgroundMode) {
                    // Same pattern again for this package. The package stays on ShareIntent after
                    // the tap.
                    try {
                        this.ShareIntent.setPackage("com.whatsapp");
                        this.ShareIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
                        startActivity(this.ShareIntent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    this.ShareIntent.setPackage("com.whatsapp");
                    this.ShareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.imagePath)));
                    startActivity(this.ShareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.ivBack:
                this.pendingAction = R.id.ivBack;
                Intent back = new Intent(this, MyCreationActivity.class);
                back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                back.putExtra("ToHome", true);
                startActivity(back);
                return;
            case R.id.my_creation:
                // My-creation differs from back in that it also shows the interstitial. Neither
                // one finishes this screen.
                this.pendingAction = R.id.my_creation;
                Intent my_creation = new Intent(this, MyCreationActivity.class);
                my_creation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                my_creation.putExtra("ToHome", true);
                startActivity(my_creation);
                this.interstitialHelper.show();
                return;
            default:
                return;
        }
    }

    /**
     * Starts a new interstitial manager on every return to the foreground, so on first start the
     * one made in onCreate is replaced at once.
     */
    public void onResume() {
        super.onResume();
        InterstitialAdManager interstitialHelper = new InterstitialAdManager(this);
        this.interstitialHelper = interstitialHelper;
    }
}
