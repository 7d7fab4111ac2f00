/*
 * Shows the pictures saved in one fixed folder on external storage as a grid, or a placeholder
 * image when none are found. loadImages rebuilds the shared ImageStore.imagePaths list from that
 * folder. onResume loads that list when read access allows, picks grid or placeholder by the
 * list's size, sorts it into descending path order and hands it to a new adapter. Read access to
 * external storage is requested at runtime on Android 6.0 and later under request code 5.
 */
package com.ixvinex.background_eraser.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvinex.background_eraser.R;

import java.io.File;
import java.util.Collections;

import unnamed.BackButtonListener;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ImageItemClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageStore;

public class MyCreationActivity extends BaseActivity
{
    public ImageListAdapter adapter;
    public ImageView backButton;
    public int backAction;
    public GridView gridView;
    public ImageView noImagesView;

    /**
     * Clears the shared list, then walks the folder listing from its last entry to its first. It
     * keeps a path only when the file is over 1024 bytes and its path contains .jpg, .png or
     * .jpeg. listFiles returns null for a missing or unreadable folder, which leaves the list
     * empty.
     */
    public final void loadImages() {
        ImageStore.imagePaths.clear();
        File[] listFile = new File("/mnt/sdcard/Pictures/Background Remover/").listFiles();
        if (listFile != null)
        {
            for (int i = listFile.length - 1; i >= 0; i--)
            {
                String fileName = listFile[i].toString();
                File file = new File(fileName);
                Log.d(String.valueOf(file.length()), String.valueOf(file.length()));
                // A 1024-byte file is skipped, and a 1025-byte one is kept if its path matches.
                // Skipped files are only logged; nothing is removed. The type test is a
                // case-sensitive substring match on the whole path, so photo.JPG is left out while
                // photo.jpg.bak is kept.
                if (file.length() <= 1024) {
                    Log.i("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    ImageStore.imagePaths.add(fileName);
                }
                System.out.println(fileName);
            }
        }
        else
        {
            System.out.println("Empty Folder");
        }
        Log.e("path", String.valueOf(new File("/mnt/sdcard/Pictures/Background Remover")));
    }

    @Override
    public void onBackPressed()
    {
        // Back starts MainActivity with clear-top and clear-task flags instead of the default
        // handling; super is not called, so this activity is not finished here.
        backAction = R.id.ivBack;
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        new BannerAdLoader(this, (RelativeLayout)findViewById(R.id.banner1_container));
        if (backAction == R.id.ivBack) {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            default:
                return;
            case 5:
                // An interrupted request gives an empty results array. Only the list is reloaded
                // here; the grid and placeholder are set from it in onResume.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImages();
                    return;
                }
                // While the permission is still missing, this asks again with the same code, unless
                // the user chose not to be asked again.
                if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 5);
                    return;
                }
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        noImagesView = (ImageView)findViewById(R.id.novideoimg);
        gridView = (GridView)findViewById(R.id.gridimgList);
        // Below Android 6.0 read access comes with install, so the list loads directly. Later
        // versions load it only once access is granted. Otherwise the request goes out and the
        // list keeps whatever it held before, which the code below then shows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadImages();
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 5);
        }
        if (ImageStore.imagePaths.size() <= 0 )
        {
            noImagesView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            noImagesView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
        backButton = (ImageView)findViewById(R.id.ivBack);
        backButton.setOnClickListener(new BackButtonListener(this));
        // Sorting then reversing gives descending string order of full paths: IMG_2.png comes
        // before IMG_10.png because '2' is greater than '1'. Order does not change the size
        // checked above.
        Collections.sort(ImageStore.imagePaths);
        Collections.reverse(ImageStore.imagePaths);
        // A new adapter over the same shared list object is built on every resume.
        adapter = new ImageListAdapter(this, ImageStore.imagePaths);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ImageItemClickListener(this));
    }
}
