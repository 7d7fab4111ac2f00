package unnamed;

import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;
import com.ixvinex.background_eraser.R;

public class SaveClickListener implements View.OnClickListener {
    public final addbackground activity;

    public SaveClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Asks whether to save the picture or edit it further.
    @Override
    public void onClick(View v) {
        activity.backAction = R.id.save;
        activity.showSaveDialog();
    }
}
