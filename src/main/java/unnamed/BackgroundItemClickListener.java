/*
 * Handles taps in the background list. Position 0 opens the system image picker, whose result
 * addbackground receives under request 1. Any other position sets that item's full image as
 * backgroundLayer's background.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.ixvinex.background_eraser.Activity.addbackground;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final addbackground activity;

    public BackgroundItemClickListener(addbackground activity) {
        this.activity = activity;
    }

    /**
     * The first item picks a background from the gallery (request 1); any other item's image
     * becomes the background.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else {
            // The position indexes activity.backgrounds directly, so item 0 of that list is the
            // picker slot, and its image is never applied here.
            activity.backgroundLayer.setBackgroundResource(activity.backgrounds.get(position).image);
        }
    }
}
