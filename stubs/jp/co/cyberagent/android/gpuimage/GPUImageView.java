// Stand-in for GPUImage's GPUImageView (an OpenGL view; no OpenGL here): it shows the image through
// the current filter, worked on the CPU, and its SaveTask writes what it shows.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ImageFilter;

public class GPUImageView extends ImageView {
    public Bitmap image;
    public ImageFilter filter;
    public Bitmap shown;

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
        show();
    }

    public void setScaleType(GPUImage.ScaleType mode) {
        setScaleType(ScaleType.valueOf(mode.name()));
    }

    // A null filter shows the picture plain.
    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        show();
    }

    private void show() {
        this.shown = this.filter == null ? this.image : this.filter.apply(this.image);
        setImageBitmap(this.shown);
    }

    // Writes the shown picture as JPEG to Pictures/<folder>/<file> off the main thread, then tells
    // the listener on the main thread.
    public class SaveTask extends AsyncTask<Void, Void, Uri> {
        public final String folderName;
        public final String fileName;
        public final OnPictureSavedListener listener;

        public SaveTask(String folderName, String fileName, OnPictureSavedListener listener) {
            this.folderName = folderName;
            this.fileName = fileName;
            this.listener = listener;
        }

        @Override
        protected Uri doInBackground(Void... params) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.folderName + "/" + this.fileName);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shown.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.e("GPUImageView", "Saving failed", e);
            }
            return Uri.fromFile(file);
        }

        @Override
        protected void onPostExecute(Uri uri) {
            this.listener.onPictureSaved(uri);
        }
    }
}
