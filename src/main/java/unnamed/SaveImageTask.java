package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvinex.background_eraser.Activity.ActivityShare;
import com.ixvinex.background_eraser.Activity.addbackground;
import com.ixvinex.background_eraser.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static android.os.Environment.DIRECTORY_PICTURES;
import static android.os.Environment.getExternalStoragePublicDirectory;

/**
 * Saves the trimmed bitmap as a JPEG under Pictures/<app name>, then opens the share screen and
 * finishes this activity.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {

    public final addbackground activity;
    public ProgressDialog progressDialog;

    public SaveImageTask(addbackground activity) {
        this.activity = activity;
    }

    /**
     * Runs on the UI thread before the save. Editing is blocked and the toolbar hidden so the
     * image cannot change mid-save, and touches outside cannot dismiss the spinner.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.disableEditing();
        activity.toolbar.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Names have one-second resolution. Two saves within the same second get the same name,
        // and the later write replaces the earlier file.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String photoFileName = timeStamp + ".jpeg";


        addbackground.imagePath = getExternalStoragePublicDirectory(DIRECTORY_PICTURES) + "/" + activity.getString(R.string.app_name) + "/" + photoFileName;
        addbackground.savedImagePath = addbackground.imagePath;
        Log.d(("new ImageURI"), addbackground.imagePath);
        activity.savedFilePath = getExternalStoragePublicDirectory(DIRECTORY_PICTURES) + "/" + activity.getString(R.string.app_name) + "/" + photoFileName;

        Bitmap resultBitmap = activity.trimBitmap();
        File storageDir1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + activity.getString(R.string.app_name));
        // If the folder cannot be created, opening the stream below fails and the save with it.
        storageDir1.mkdirs();
        // The timestamp is taken again here, and this second name is the one written, published
        // and stored. It can differ from the first if the clock passed a second boundary.
        @SuppressLint("SimpleDateFormat") String timeStamp1 = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String photoFileName1 = timeStamp1 + ".jpeg";
        File f = new File(storageDir1, photoFileName1);
        activity.savedFilePath = getExternalStoragePublicDirectory(DIRECTORY_PICTURES) + "/" + activity.getString(R.string.app_name) + "/" + photoFileName1;
        addbackground.savedImagePath = addbackground.imagePath = getExternalStoragePublicDirectory(DIRECTORY_PICTURES) + "/" + activity.getString(R.string.app_name) + "/" + photoFileName1;
        Log.d("cache uri=", activity.savedFilePath);

        // Write failures are printed and the task returns false, so onPostExecute stays on this
        // screen. The stream is closed either way. Quality 100 is the highest JPEG setting.
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (!resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The gallery scans the file once it is written.
        MediaScannerConnection.scanFile(activity, new String[]{addbackground.imagePath}, null, new ImageScanListener(activity));
        return true;
    }


    /**
     * Runs on the UI thread after the save. It passes key 2 to ActivityShare and finishes this
     * activity, so pressing back does not return here. A failed save shows the toolbar again and
     * stays, so the picture is not lost.
     */
    @Override
    public void onPostExecute(Boolean saved) {
        super.onPostExecute(saved);
        progressDialog.dismiss();
        if (!saved) {
            activity.toolbar.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, ActivityShare.class).putExtra("key", 2));
        activity.finish();
    }
}
