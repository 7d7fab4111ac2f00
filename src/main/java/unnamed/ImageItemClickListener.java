/*
 * Opens ActivityDisplayImage for a tapped cell of the My Work grid and passes the cell's position
 * under the extra key "position".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvinex.background_eraser.Activity.ActivityDisplayImage;
import com.ixvinex.background_eraser.Activity.MyCreationActivity;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCreationActivity activity;

    public ImageItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the tapped picture; "position" is its index in ImageStore.imagePaths.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ActivityDisplayImage.class);
        // The extra is stored as an int, so the receiving screen must read it as an int with the
        // same key.
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
