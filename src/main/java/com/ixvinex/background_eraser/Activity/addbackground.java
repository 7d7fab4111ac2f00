/*
 * Builds the screen where the cut-out picture from EditImage.finalBitmap is placed over a chosen
 * background and decorated with stickers, text and effects. onCreate fills the sticker, background
 * and effect lists and binds the buttons, lists, seek bar and touch layer to listener classes that
 * receive this activity. It then adds the cut-out as a touchable view in the image container.
 * Those listeners work through this instance's fields and the public static fields, which belong
 * to the class and outlive any one instance. Three layer fields refer to the same FrameLayout, so
 * a background set on it is part of what trimBitmap renders and crops. An interstitial ad is
 * queued one second after creation.
 */
package com.ixvinex.background_eraser.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ixvinex.background_eraser.R;
import com.ixvinex.background_eraser.addBackground.Activity.HorizontalListView;

import java.util.ArrayList;

import unnamed.AddBackgroundTouchListener;
import unnamed.BackClickListener;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundImageClickListener;
import unnamed.BackgroundItem;
import unnamed.BackgroundItemClickListener;
import unnamed.BaseActivity;
import unnamed.BrightnessClickListener;
import unnamed.EditImageListener;
import unnamed.EffectAdapter;
import unnamed.EffectClickListener;
import unnamed.EffectItemClickListener;
import unnamed.ImageLoader;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialRunnable;
import unnamed.OverlayView;
import unnamed.SaveClickListener;
import unnamed.SaveImageListener;
import unnamed.SeekBarListener;
import unnamed.StickerClickListener;
import unnamed.StickerOverlay;
import unnamed.StickerTouchListener;
import unnamed.TextClickListener;
import unnamed.TextOverlay;
import unnamed.ToolbarClickListener;
import unnamed.Utils;

public class addbackground extends BaseActivity
{
    /**
     * brushSize, lastX, lastY, the bitmaps, the canvas and the active overlays below are static,
     * so their values carry over from one instance of this activity to the next until something
     * resets them.
     */
    public static int brushSize = 80;
    public static int lastX;
    public static int lastY;
    public static Canvas canvas;
    public static Bitmap resultBitmap;
    public static Bitmap cachedBitmap;
    public static Bitmap editBitmap;
    public static String savedImagePath;
    public static int selectedTool = 1;

    public int currentFont = 0;
    public String savedFilePath;
    public Typeface typeface;
    /**
     * Twelve font file names, with both .ttf and .TTF endings kept exactly as written.
     */
    public String[] fontFiles = new String[] { "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font6.ttf", "font9.ttf", "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF", "font20.ttf", "font22.ttf" };

    public ArrayList<Integer> stickerIds = new ArrayList();

    public int defaultSize = 55;

    public EditText editText;
    public InputMethodManager inputMethodManager;
    public Dialog dialog;

    public static String imagePath;
    public int selectedSticker;
    public ArrayList<BackgroundItem> backgrounds;
    public static OverlayView activeOverlay;
    public static TextOverlay activeText;
    public ImageView backgroundImage;
    public ImageView effectButton;
    public static StickerOverlay activeSticker;
    public boolean showBorders = true;
    public boolean showGrid = true;
    public boolean allowTouch = true;

    public LinearLayout optionsLayout;

    /**
     * Starts at -1, below any valid list position.
     */
    public int selectedPosition = -1;
    public LinearLayout bottomLayout;
    public ArrayList<View> childViews = new ArrayList<View>();

    /**
     * Twenty values read as four rows of five, with 1 in each row's own colour column and 0
     * elsewhere, including the fifth offset column. Laid out like an Android ColorMatrix, this is
     * the identity that leaves colours unchanged.
     */
    public float[] colorMatrix = {1,0,0,0,0, 0,1,0,0,0, 0,0,1,0,0, 0,0,0,1,0};

    public ArrayList<View> views;

    public ImageView textButton;
    public ImageView flipButton;
    public ImageView zoomButton;
    public ImageView moveButton;
    public ImageView undoButton;
    public ImageView toolIcon;

    public GridView gridView;
    public GridView secondGridView;
    public ImageView backButton;
    public ImageView saveButton;
    public LinearLayout toolbar;
    public FrameLayout drawingLayer;
    public RelativeLayout imageContainer;
    public FrameLayout backgroundLayer;
    public FrameLayout canvasLayer;
    public SeekBar seekBar;
    public ImageView brightnessButton;
    public HorizontalListView listView;
    public HorizontalListView effectList;
    public ImageView stickerButton;
    /**
     * Holds a single slot. Each new sticker view is stored at index 0, replacing the earlier
     * reference while the earlier view stays in the container.
     */
    public ImageView[] stickerViews = new ImageView[1];
    public int selectedIndex = 0;
    public int backAction;

    /**
     * Alpha is fixed at 255, so the result is always opaque; h=0, s=1, v=1 gives 0xFFFF0000, pure
     * red.
     */
    public static int hsvToColor(float h, float s, float v)
    {
        return Color.HSVToColor(255, new float[] { h, s, v });
    }

    // Crops the rendered layer to the bounds of its non-transparent pixels.
    public Bitmap trimBitmap()
    {
        // The layer's drawing cache is enabled only long enough to take a bitmap of what the layer
        // currently draws, its background and child views included.
        drawingLayer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(drawingLayer.getDrawingCache());
        // Bitmap.setConfig exists only from Android 4.4, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        drawingLayer.setDrawingCacheEnabled(false);
        // left and top end as the first content column and row. right and bottom end as width - x
        // and height - y of the last ones. For width 100 with content from x=10 to x=59, left=10,
        // right=41, and the crop width is 100 - 10 - 41 + 1 = 50.
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int top = height;
        int bottom = height;
        int left = width;
        int right = width;
        int x = 0;
        while (x < width)
        {
            int y = 0;
            while (y < height)
            {
                // Any pixel whose ARGB value is not zero counts as content, so a fully transparent
                // pixel with non-zero colour bits still widens the bounds.
                if (bitmap.getPixel(x, y) != 0)
                {
                    if (x < left) {
                        left = x;
                    }
                    if (width - x < right) {
                        right = width - x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (height - y < bottom) {
                        bottom = height - y;
                    }
                }
                y++;
            }
            x++;
        }
        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        // If no pixel counts as content, left and right both stay at width, giving a crop width of
        // 1 - width, and createBitmap throws IllegalArgumentException.
        bitmap = Bitmap.createBitmap(bitmap, left, top, width - left - right + 1, height - top - bottom + 1);
        return bitmap;
    }

    /**
     * Turns off edit mode on whichever of the static active sticker and text overlay is set; a
     * null one is skipped.
     */
    public void disableEditing(){
        if(activeSticker!=null)activeSticker.setInEdit(false);
        if(activeText!=null) activeText.setInEdit(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1 with result -1, this reads the picked image's file path through the
        // "_data" column and uses that file as the background. A provider that gives no cursor,
        // row or column leaves the background as it was.
        if ((requestCode == 1) && (resultCode == RESULT_OK) && (data != null) && (data.getData() != null)) {
            String[] columns = { "_data" };
            Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(columns[0]) >= 0) {
                String path = cursor.getString(cursor.getColumnIndex(columns[0]));
                backgroundLayer.setBackground(Drawable.createFromPath(path));
            }
            // The cursor is closed even when it had no row or lacked the column.
            if (cursor != null) {
                cursor.close();
            }
        }
        if((requestCode == 100) && (resultCode == RESULT_OK) && (data != null)) {
            // Result 100 loads the returned URI into a fresh view at slot 0, gives it a touch
            // listener for index 0 and adds it to the container. The view that held slot 0 before
            // stays on screen.
            stickerViews[0] = new ImageView(addbackground.this);
            ImageLoader.with(addbackground.this).load(data.getData().toString()).into(stickerViews[0]);
            stickerViews[0].setOnTouchListener(new StickerTouchListener(0));
            imageContainer.addView(stickerViews[0]);
        }
    }


    public InterstitialAdManager interstitialAd;

    @Override
    public void onBackPressed() {
        // Back opens EditImage with clear-top and clear-task flags instead of the default
        // handling; super is not called, so this activity is not finished here.
        this.backAction = R.id.back;
        startActivity(new Intent(this, EditImage.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbackground2);

        interstitialAd = new InterstitialAdManager(this);
        imageContainer = (RelativeLayout)findViewById(R.id.rlimgs);
        listView = (HorizontalListView)findViewById(R.id.listview);

        // The interstitial runnable runs on the main thread one second after onCreate.
        new Handler().postDelayed(new InterstitialRunnable(this), 1000L);

        views = new ArrayList<>();

        // Forty-five sticker drawables in fixed order, sticker1 at index 0 through sticker45 at
        // index 44.
        stickerIds.add(R.drawable.sticker1);
        stickerIds.add(R.drawable.sticker2);
        stickerIds.add(R.drawable.sticker3);
        stickerIds.add(R.drawable.sticker4);
        stickerIds.add(R.drawable.sticker5);
        stickerIds.add(R.drawable.sticker6);
        stickerIds.add(R.drawable.sticker7);
        stickerIds.add(R.drawable.sticker8);
        stickerIds.add(R.drawable.sticker9);
        stickerIds.add(R.drawable.sticker10);
        stickerIds.add(R.drawable.sticker11);
        stickerIds.add(R.drawable.sticker12);
        stickerIds.add(R.drawable.sticker13);
        stickerIds.add(R.drawable.sticker14);
        stickerIds.add(R.drawable.sticker15);
        stickerIds.add(R.drawable.sticker16);
        stickerIds.add(R.drawable.sticker17);
        stickerIds.add(R.drawable.sticker18);
        stickerIds.add(R.drawable.sticker19);
        stickerIds.add(R.drawable.sticker20);
        stickerIds.add(R.drawable.sticker21);
        stickerIds.add(R.drawable.sticker22);
        stickerIds.add(R.drawable.sticker23);
        stickerIds.add(R.drawable.sticker24);
        stickerIds.add(R.drawable.sticker25);
        stickerIds.add(R.drawable.sticker26);
        stickerIds.add(R.drawable.sticker27);
        stickerIds.add(R.drawable.sticker28);
        stickerIds.add(R.drawable.sticker29);
        stickerIds.add(R.drawable.sticker30);
        stickerIds.add(R.drawable.sticker31);
        stickerIds.add(R.drawable.sticker32);
        stickerIds.add(R.drawable.sticker33);
        stickerIds.add(R.drawable.sticker34);
        stickerIds.add(R.drawable.sticker35);
        stickerIds.add(R.drawable.sticker36);
        stickerIds.add(R.drawable.sticker37);
        stickerIds.add(R.drawable.sticker38);
        stickerIds.add(R.drawable.sticker39);
        stickerIds.add(R.drawable.sticker40);
        stickerIds.add(R.drawable.sticker41);
        stickerIds.add(R.drawable.sticker42);
        stickerIds.add(R.drawable.sticker43);
        stickerIds.add(R.drawable.sticker44);
        stickerIds.add(R.drawable.sticker45);

        backgroundImage = (ImageView)findViewById(R.id.imgBackground);
        textButton = (ImageView)findViewById(R.id.text);
        stickerButton = (ImageView)findViewById(R.id.sticker);
        // backgroundLayer, drawingLayer and canvasLayer are all R.id.fl1, one view under three
        // names. A background set through backgroundLayer is what trimBitmap captures through
        // drawingLayer.
        backgroundLayer = (FrameLayout)findViewById(R.id.fl1);
        toolbar = (LinearLayout)findViewById(R.id.lineaelayout);
        drawingLayer = (FrameLayout)findViewById(R.id.fl1);
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        brightnessButton = (ImageView)findViewById(R.id.brightness);
        saveButton = (ImageView)findViewById(R.id.save);
        effectButton = (ImageView)findViewById(R.id.effect);
        backButton = (ImageView)findViewById(R.id.back);
        canvasLayer = (FrameLayout)findViewById(R.id.fl1);

        backgrounds = new ArrayList<>();
        // Index 0 is the gallery icon, and the backgrounds follow in the order written. bg3 sits
        // at index 2 before bg2 at index 3, and ids such as bg7 and bg18 do not appear.
        Utils.addItem(R.drawable.ic_gallery, R.drawable.ic_gallery, backgrounds);
        Utils.addItem(R.drawable.bg1, R.drawable.bg1, backgrounds);
        Utils.addItem(R.drawable.bg3, R.drawable.bg3, backgrounds);
        Utils.addItem(R.drawable.bg2, R.drawable.bg2, backgrounds);
        Utils.addItem(R.drawable.bg4, R.drawable.bg4, backgrounds);
        Utils.addItem(R.drawable.bg5, R.drawable.bg5, backgrounds);
        Utils.addItem(R.drawable.bg6, R.drawable.bg6, backgrounds);
        Utils.addItem(R.drawable.bg8, R.drawable.bg8, backgrounds);
        Utils.addItem(R.drawable.bg9, R.drawable.bg9, backgrounds);
        Utils.addItem(R.drawable.bg10, R.drawable.bg10, backgrounds);
        Utils.addItem(R.drawable.bg11, R.drawable.bg11, backgrounds);
        Utils.addItem(R.drawable.bg12, R.drawable.bg12, backgrounds);
        Utils.addItem(R.drawable.bg13, R.drawable.bg13, backgrounds);
        Utils.addItem(R.drawable.bg14, R.drawable.bg14, backgrounds);
        Utils.addItem(R.drawable.bg15, R.drawable.bg15, backgrounds);
        Utils.addItem(R.drawable.bg16, R.drawable.bg16, backgrounds);
        Utils.addItem(R.drawable.bg17, R.drawable.bg17, backgrounds);
        Utils.addItem(R.drawable.bg19, R.drawable.bg19, backgrounds);
        Utils.addItem(R.drawable.bg20, R.drawable.bg20, backgrounds);
        Utils.addItem(R.drawable.bg21, R.drawable.bg21, backgrounds);
        Utils.addItem(R.drawable.bg22, R.drawable.bg22, backgrounds);

        // bg23 is built directly rather than through Utils.addItem and goes last, making 22
        // entries.
        backgrounds.add(new BackgroundItem(R.drawable.bg23, R.drawable.bg23));

        // The same HorizontalListView was already looked up above; this lookup returns that view
        // again.
        listView = (HorizontalListView)findViewById(R.id.listview);

        listView.setAdapter(new BackgroundAdapter(this, backgrounds));
        listView.setOnItemClickListener(new BackgroundItemClickListener(this));

        effectList = (HorizontalListView)findViewById(R.id.effectlist);
        ArrayList<Integer> list = new ArrayList<Integer>();

        // Nineteen entries, all the same flower drawable, so every position in the effect list
        // carries the same drawable id.
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));
        list.add(Integer.valueOf(R.drawable.flower));

        effectList.setAdapter(new EffectAdapter(this, list));
        effectList.setOnItemClickListener(new EffectItemClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
        backgroundLayer.setOnTouchListener(new AddBackgroundTouchListener(this));
        textButton.setOnClickListener(new TextClickListener(this));
        toolbar.setOnClickListener(new ToolbarClickListener(this));
        backgroundImage.setOnClickListener(new BackgroundImageClickListener(this));
        brightnessButton.setOnClickListener(new BrightnessClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        stickerButton.setOnClickListener(new StickerClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        effectButton.setOnClickListener(new EffectClickListener(this));

        // The cut-out bitmap from EditImage.finalBitmap is shown in slot 0 with a touch listener
        // for index 0 and added to the image container. It is added before any sticker, so later
        // views draw above it.
        stickerViews[0] = new ImageView(addbackground.this);
        stickerViews[0].setImageBitmap(EditImage.finalBitmap);
        stickerViews[0].setOnTouchListener(new StickerTouchListener(0));
        imageContainer.addView(stickerViews[0]);
        // backAction is read here at the end of creation. R.id.back reopens EditImage and
        // R.id.save shows the save dialog. Any other value, including the field's initial 0, does
        // nothing.
        if (backAction == R.id.back)
        {
            startActivity(new Intent(this, EditImage.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        else if (backAction == R.id.save)
        {
            showSaveDialog();
        }
    }

    // Asks whether to save the picture or edit it further.
    public void showSaveDialog()
    {
        // Edit mode is cleared before the dialog opens, so the overlays are not left in edit state
        // while the user chooses.
        disableEditing();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Would You Like Edit Image??");
        builder.setMessage("");
        // Saving sits on the negative button and further editing on the positive one; each choice
        // is handled by its own listener class given this activity.
        builder.setNegativeButton("Save Image", new SaveImageListener(this));
        builder.setPositiveButton("Edit Image", new EditImageListener(this));
        builder.create().show();
    }

    @Override
    public void onResume()
    {
      super.onResume();
      // A new InterstitialAdManager is created on every resume and replaces the field; on first
      // launch onCreate and onResume each create one.
      interstitialAd = new InterstitialAdManager(this);

    }
}
