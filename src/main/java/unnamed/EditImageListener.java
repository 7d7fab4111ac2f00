/*
 * Dialog button handler that stores addbackground's trimmed bitmap in the static
 * addbackground.editBitmap before it starts secong_imageEdit. The value is therefore in place
 * before the new screen is started.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixvinex.background_eraser.Activity.addbackground;
import com.ixvinex.background_eraser.Activity.secong_imageEdit;

public class EditImageListener implements DialogInterface.OnClickListener {
    public final addbackground activity;

    public EditImageListener(addbackground activity) {
        this.activity = activity;
    }

    // Hands the trimmed picture to the filter screen.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        addbackground.editBitmap = activity.trimBitmap();
        activity.startActivity(new Intent(activity, secong_imageEdit.class));
    }
}
