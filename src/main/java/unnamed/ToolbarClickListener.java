package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class ToolbarClickListener implements View.OnClickListener {
    public final addbackground activity;

    public ToolbarClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Picks a photo from the gallery to add over the picture (request 100).
    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }
}
