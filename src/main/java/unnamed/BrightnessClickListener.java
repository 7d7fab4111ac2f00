package unnamed;

import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class BrightnessClickListener implements View.OnClickListener {
    public final addbackground activity;

    public BrightnessClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Shows the brightness seek bar and hides the other two panels.
    @Override
    public void onClick(View v) {
        activity.seekBar.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        activity.effectList.setVisibility(View.GONE);
    }
}
