package unnamed;

import android.view.View;

import com.ixvinex.background_eraser.Activity.MyCreationActivity;

public class BackButtonListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public BackButtonListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    /**
     * The back button does what the activity's back does.
     */
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
