/*
 * Applies GPU filters and slider adjustments to a bitmap left in addbackground.editBitmap, then
 * saves the result and moves on to ActivityShare. onCreate shrinks that bitmap so its longer side
 * is 960 pixels, shows it in the GPUImageView, registers this activity on five SeekBars and fills
 * a horizontal list with 19 filter items. onFilterSelected, the FilterAdapter.FilterListener
 * callback, and onProgressChanged each pass one new filter to the view, so the latest choice
 * replaces the earlier one. The done menu item starts the view's SaveTask, and its completion
 * returns through onPictureSaved, which opens the share screen and shows an interstitial ad.
 */
package com.ixvinex.background_eraser.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinex.background_eraser.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.InterstitialAdManager;
import unnamed.AutumnFilter;
import unnamed.BaseActivity;
import unnamed.BlackWhiteFilter;
import unnamed.BlurFilter;
import unnamed.BrightnessFilter;
import unnamed.ContrastFilter;
import unnamed.FilterAdapter;
import unnamed.FilterItem;
import unnamed.HueFilter;
import unnamed.ImageFilter;
import unnamed.LomoFilter;
import unnamed.PatternFilter;
import unnamed.PatternLoader;
import unnamed.SaturationFilter;
import unnamed.SharedData;
import unnamed.TropicFilter;
import unnamed.ValenciaFilter;

public class secong_imageEdit extends BaseActivity implements FilterAdapter.FilterListener,
        SeekBar.OnSeekBarChangeListener, GPUImageView.OnPictureSavedListener {

    public LinearLayoutManager layoutManager;
    public RecyclerView filterList;
    /**
     * Kept as a field so the filter constructors, PatternLoader and the adapter get this activity
     * as their context.
     */
    public Activity activity = this;
    public ArrayList<FilterItem> filters = new ArrayList<>();
    public FilterAdapter filterAdapter;
    /**
     * Static, so the path of the last save stays readable from elsewhere, but each new instance
     * resets it to an empty string in the constructor.
     */
    public static String outputPath;
    public String folderName = "";
    public String fileName = "";
    public LinearLayout filterLayout;
    public GPUImageView gpuImageView;
    public ImageView filterIcon, brightnessIcon, contrastIcon, blurIcon, saturationIcon, sharpIcon;
    public LinearLayout brightnessLayout, contrastLayout, blurLayout, saturationLayout, hueLayout;
    public TextView brightnessText, contrastText, saturationText, hueText, blurText;
    /**
     * Scratch values used only by onProgressChanged: the lower bound, the upper bound of the
     * current slider's range, and the value mapped from the slider position.
     */
    public float minValue, valueRange, currentValue;
    public SeekBar brightnessSeek, contrastSeek, blurSeek, saturationSeek, hueSeek;
    public InterstitialAdManager adHelper;
    /**
     * Set to 100 after a save and to android.R.id.home before going back. onCreate reads it to
     * pick its route.
     */
    public int pendingAction;

    public secong_imageEdit() {
        outputPath = "";
    }

    @Override
    public void onPictureSaved(Uri uri) {
        // 100 marks that the edited picture has been saved
        pendingAction = 100;

        // The share screen is started with key 1, and this screen is finished before the ad is
        // shown, so the ad appears over the share screen's launch.
        Intent i = new Intent(secong_imageEdit.this, ActivityShare.class);
        i.putExtra("key", 1);
        startActivity(i);
        finish();

        adHelper.show();
    }

    @Override
    public void onFilterSelected(int filterType) {
        // The pattern filter is built first and is the default result, so cases 6 to 18 only load
        // a drawable into it and leave filter pointing at it.
        PatternFilter patternFilter = new PatternFilter();
        ImageFilter filter = patternFilter;

        // The numbers follow the order of the FilterItems built in onCreate: 0 is Original, 1 to 5
        // are Tropic through Autumn, and 6 (Elegance) to 18 (Forest) are pattern drawables.
        switch (filterType) {
            case 0:
                // Index 0 uses a plain ImageFilter, which shows the picture without a colour
                // effect.
                filter = new ImageFilter();
                break;
            case 1:
                filter = new TropicFilter(this.activity);
                break;
            case 2:
                filter = new ValenciaFilter(this.activity);
                break;
            case 3:
                filter = new BlackWhiteFilter(this.activity);
                break;
            case 4:
                filter = new LomoFilter(this.activity);
                break;
            case 5:
                filter = new AutumnFilter(this.activity);
                break;

            case 6:
                PatternLoader.load(this.activity, R.drawable.pattern2, patternFilter);
                break;
            case 7:
                PatternLoader.load(this.activity, R.drawable.pattern3, patternFilter);
                break;
            case 8:
                PatternLoader.load(this.activity, R.drawable.pattern6, patternFilter);
                break;
            case 9:
                PatternLoader.load(this.activity, R.drawable.pattern8, patternFilter);
                break;
            case 10:
                PatternLoader.load(this.activity, R.drawable.pettern10, patternFilter);
                break;
            case 11:
                PatternLoader.load(this.activity, R.drawable.pattern11, patternFilter);
                break;
            case 12:
                PatternLoader.load(this.activity, R.drawable.pattern12, patternFilter);
                break;
            case 13:
                PatternLoader.load(this.activity, R.drawable.pattern14, patternFilter);
                break;
            case 14:
                PatternLoader.load(this.activity, R.drawable.pattern17, patternFilter);
                break;
            case 15:
                PatternLoader.load(this.activity, R.drawable.pattern18, patternFilter);
                break;
            case 16:
                PatternLoader.load(this.activity, R.drawable.pattern24, patternFilter);
                break;
            case 17:
                PatternLoader.load(this.activity, R.drawable.pattern28, patternFilter);
                break;
            case 18:
                PatternLoader.load(this.activity, R.drawable.pattern32, patternFilter);
                break;

            default:
                // Any index outside 0 to 18 passes null to setFilter.
                filter = null;
        }

        // setFilter replaces whatever filter the view held, including one set by a slider.
        this.gpuImageView.setFilter(filter);
    }

    /**
     * Each argument is a View visibility value, VISIBLE or GONE. The last argument controls the
     * hue panel.
     */
    public void setPanelVisibility(int filter, int brightness, int contrast, int blur, int saturation, int hue) {
        filterLayout.setVisibility(filter);
        brightnessLayout.setVisibility(brightness);
        contrastLayout.setVisibility(contrast);
        blurLayout.setVisibility(blur);
        saturationLayout.setVisibility(saturation);
        hueLayout.setVisibility(hue);
    }

    /**
     * Each btn method shows exactly one panel and hides the other five.
     */
    public void btnFilter(View view) {
        setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    public void btnBrightness(View view) {
        setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    public void btnContrast(View view) {
        setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    /**
     * Shows the blur panel, whose slider is blurSeekbar.
     */
    public void btnVignette(View view) {
        setPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    public void btnSaturation(View view) {
        setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * Shows the hue panel, whose slider is hueSeekbar.
     */
    public void btnSharp(View view) {
        setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * This method and the next are empty because only live progress changes update the image.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each branch maps progress, treated as a percent, linearly from minValue to valueRange,
        // which acts as the upper bound: value = (valueRange - minValue) * progress / 100 +
        // minValue.
        switch (seekBar.getId()) {
            case R.id.brightnessseek:
                this.minValue = -0.5f;
                this.valueRange = 0.5f;
                // Brightness runs from -0.5 to 0.5; progress 50 gives 1.0 * 50 / 100 - 0.5 = 0,
                // the midpoint.
                this.currentValue = (this.valueRange - this.minValue) * progress / 100.0f + this.minValue;
                this.gpuImageView.setFilter(new BrightnessFilter(this.currentValue));
                this.brightnessText.setText(String.valueOf(progress));
                return;
            case R.id.contrast:
                this.minValue = 0.4f;
                this.valueRange = 2.0f;
                // Contrast runs from 0.4 to 2.0; progress 50 gives 1.6 * 0.5 + 0.4 = 1.2.
                this.currentValue = (this.valueRange - this.minValue) * progress / 100.0f + this.minValue;
                this.gpuImageView.setFilter(new ContrastFilter(this.currentValue));
                this.contrastText.setText(String.valueOf(progress));
                return;
            case R.id.saturation:
                this.minValue = 0.0f;
                this.valueRange = 2.0f;
                // Saturation runs from 0 to 2, so progress 50 gives 1.0.
                this.currentValue = (this.valueRange - this.minValue) * progress / 100.0f + this.minValue;
                this.gpuImageView.setFilter(new SaturationFilter(this.currentValue));
                this.saturationText.setText(String.valueOf(progress));
                return;
            case R.id.hueSeekbar:
                this.minValue = 0.0f;
                this.valueRange = 360.0f;
                // Hue runs from 0 to 360 degrees; progress 25 gives 90.
                this.currentValue = (this.valueRange - this.minValue) * progress / 100.0f + this.minValue;
                this.gpuImageView.setFilter(new HueFilter(this.currentValue));
                this.hueText.setText(String.valueOf(progress));
                return;
            case R.id.blurSeekbar:
                this.minValue = 0.0f;
                this.valueRange = 1.0f;
                // Blur runs from 0 to 1, so progress 30 gives 0.3.
                this.currentValue = (this.valueRange - this.minValue) * progress / 100.0f + this.minValue;
                // Each slider change sends one new filter, so it replaces the effect of any other
                // slider or any chosen list filter.
                this.gpuImageView.setFilter(new BlurFilter(this.currentValue));
                this.blurText.setText(String.valueOf(progress));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbackground);

        // A pendingAction of 100 sends the user straight to the share screen, and the home id goes
        // back. Any other value falls through to building the editor.
        switch (pendingAction) {

            case 100:
                Intent i = new Intent(secong_imageEdit.this, ActivityShare.class);
                i.putExtra("key", 1);
                startActivity(i);
                finish();
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }

        adHelper = new InterstitialAdManager(this);

        filterList = findViewById(R.id.FilterView);
        // The filter thumbnails scroll sideways.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(layoutManager);

        gpuImageView = findViewById(R.id.GPUImageView);
        // CENTER_CROP fills the view and trims whichever side of the image overflows it.
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);

        filterIcon = (ImageView) findViewById(R.id.filteriv);
        brightnessIcon = (ImageView) findViewById(R.id.brightnessiv);
        contrastIcon = (ImageView) findViewById(R.id.contrastiv);
        blurIcon = (ImageView) findViewById(R.id.bluriv);
        saturationIcon = (ImageView) findViewById(R.id.saturationiv);
        sharpIcon = (ImageView) findViewById(R.id.sharpiv);

        filterLayout = (LinearLayout) findViewById(R.id.filterLayout);
        brightnessLayout = (LinearLayout) findViewById(R.id.brightness);
        contrastLayout = (LinearLayout) findViewById(R.id.contrastlayout);
        blurLayout = (LinearLayout) findViewById(R.id.blurly);
        saturationLayout = (LinearLayout) findViewById(R.id.saturation_layout);
        hueLayout = (LinearLayout) findViewById(R.id.ll_hue);

        brightnessText = (TextView) findViewById(R.id.txt_Brightness);
        contrastText = (TextView) findViewById(R.id.txtcontrast);
        blurText = (TextView) findViewById(R.id.txtblur);
        saturationText = (TextView) findViewById(R.id.txt_saturation);
        hueText = (TextView) findViewById(R.id.tv_hue);

        brightnessSeek = (SeekBar) findViewById(R.id.brightnessseek);
        contrastSeek = (SeekBar) findViewById(R.id.contrast);
        blurSeek = (SeekBar) findViewById(R.id.blurSeekbar);
        saturationSeek = (SeekBar) findViewById(R.id.saturation);
        hueSeek = (SeekBar) findViewById(R.id.hueSeekbar);

        brightnessSeek.setOnSeekBarChangeListener(this);
        contrastSeek.setOnSeekBarChangeListener(this);
        blurSeek.setOnSeekBarChangeListener(this);
        saturationSeek.setOnSeekBarChangeListener(this);
        hueSeek.setOnSeekBarChangeListener(this);

        // addbackground.editBitmap must be set before this screen starts, because getWidth is
        // called on it with no null check.
        final Bitmap b = addbackground.editBitmap;
        Bitmap b1 = null;
        // The test below is true for portrait images.
        int bitmapWidth = b.getWidth();
        int bitmapHeight = b.getHeight();

        if (bitmapWidth < bitmapHeight)
        {
            // Scales the height to 960 and keeps the aspect ratio. For example, 1080x1920 gives
            // 960 * 1080 / 1920 = 540, so the result is 540x960.
            b1 = Bitmap.createScaledBitmap(b, 960 * bitmapWidth / bitmapHeight, 960, false);
            gpuImageView.setImage(b1);

        } else {
            // Landscape and square images get a width of 960. For example, 4000x3000 gives 960 *
            // 3000 / 4000 = 720, so the result is 960x720.
            b1 = Bitmap.createScaledBitmap(b, 960, 960 * bitmapHeight / bitmapWidth, false);
            gpuImageView.setImage(b1);
        }


        // A reduction factor is worked out from the source size but not applied
        int n;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the size of the file at
        // SharedData.imagePath and no pixels. If decoding fails, outHeight and outWidth are -1 and
        // no branch below matches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(SharedData.imagePath, options);
        int height = options.outHeight;
        int width = options.outWidth;

        // Each branch assigns n twice, so n ends up based on the width. For example, 1500x1200
        // gives 1200 / 2 = 600, and a side of exactly 1000 or 2000 matches neither condition.
        if (height > 1000 && width > 1000 && height < 2000 && width < 2000) {
            n = height / 2;
            n = width / 2;
        }
        else if (height > 2000 || width > 2000) {
            // For example, 2500x2500 takes the else branch, giving 2500 / 3 = 833. Exactly
            // 3000x3000 passes this test but fails the next, so n stays unassigned.
            if (height >= 3000 && width >= 3000) {
                if (height > 3000 || width > 3000) {
                    // 3500x3500 misses this test and gives 3500 / 4 = 875, and 5000x5000 gives
                    // 5000 / 5 = 1000.
                    if (height >= 4000 && width >= 4000) {
                        if (height > 4000 || width > 4000) {
                            n = height / 5;
                            n = width / 5;
                        }
                    } else {
                        n = height / 4;
                        n = width / 4;
                    }
                }
            } else {
                n = height / 3;
                n = width / 3;
            }
        }


        // The filter list panel is the one shown first.
        setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

        // A local list of the same name shadows the field below. It is stored in this.filters only
        // once it is complete, and then handed to the adapter.
        filters.clear();

        ArrayList<FilterItem> filters;
        filters = new ArrayList<FilterItem>();

        // There are 19 items, indexed 0 to 18, in the order onFilterSelected switches on.
        filters.add(new FilterItem(R.drawable.filter_1, "Original"));
        filters.add(new FilterItem(R.drawable.filter_2, "Tropic"));
        filters.add(new FilterItem(R.drawable.filter_3, "Valencia"));
        filters.add(new FilterItem(R.drawable.filter_5, "B&W"));
        filters.add(new FilterItem(R.drawable.filter_6, "Lomo"));
        filters.add(new FilterItem(R.drawable.filter_7, "Autumn"));
        filters.add(new FilterItem(R.drawable.filter_9, "Elegance"));
        filters.add(new FilterItem(R.drawable.filter_10, "Mellow"));
        filters.add(new FilterItem(R.drawable.filter_11, "Time"));
        filters.add(new FilterItem(R.drawable.filter_12, "Earlybird"));
        filters.add(new FilterItem(R.drawable.filter_13, "Dark"));
        filters.add(new FilterItem(R.drawable.filter_14, "Retro"));
        filters.add(new FilterItem(R.drawable.filter_15, "Twilight"));
        filters.add(new FilterItem(R.drawable.filter_16, "Inkwell"));
        filters.add(new FilterItem(R.drawable.filter_17, "Rise"));
        filters.add(new FilterItem(R.drawable.filter_18, "Myth"));
        filters.add(new FilterItem(R.drawable.filter_19, "Soft"));
        filters.add(new FilterItem(R.drawable.filter_20, "Sweet"));
        filters.add(new FilterItem(R.drawable.filter_21, "Forest"));

        this.filters = filters;
        this.filterAdapter = new FilterAdapter(this.activity, this.filters);
        this.filterList.setAdapter(this.filterAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                // The target is <public Pictures>/<app name>/<yyyyMMdd_HHmmss>.jpg, with a
                // timestamp that changes each second.
                File dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                folderName = getString(R.string.app_name);
                fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                outputPath = String.valueOf(new File(dest, folderName + "/" + fileName));

                // SaveTask runs asynchronously with this activity as the listener, so
                // onPictureSaved is called once the file is written.
                gpuImageView.new SaveTask(folderName, fileName, secong_imageEdit.this).execute();

                // SharedData.imagePath is updated as soon as the task starts, before the save has
                // finished.
                SharedData.imagePath = outputPath;
                return true;
            case android.R.id.home:
                // pendingAction is recorded before leaving, and onBackPressed then finishes this
                // screen.
                pendingAction = android.R.id.home;

                onBackPressed();
                return true;
            default:
                // Returning false leaves other menu items to the default handling.
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called before NavigationHelper.onBack, so this screen is already closing when
        // that call runs.
        finish();
        NavigationHelper.onBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new InterstitialAdManager is created on every resume, so the one used by onPictureSaved belongs to
        // the latest resume.
        adHelper = new InterstitialAdManager(this);
    }
}
