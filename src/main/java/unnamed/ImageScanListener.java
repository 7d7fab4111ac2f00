/*
 * MediaScannerConnection callback. When the system finishes scanning a saved file, it logs the
 * path and the content URI it was given. A failed scan can pass a null uri, which is logged as
 * "null".
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.ixvinex.background_eraser.Activity.addbackground;

public class ImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final addbackground activity;

    public ImageScanListener(addbackground activity) {
        this.activity = activity;
    }

    // Logs the saved picture's scan into the media store.
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ImageScanListener", "Scanned " + path + ": " + uri);
    }
}
