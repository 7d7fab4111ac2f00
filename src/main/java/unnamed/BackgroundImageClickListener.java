/*
 * Switches addbackground's bottom panel to the background list. Setting the other two panels to
 * GONE removes them from the layout, so only one panel shows at a time.
 */
package unnamed;

import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class BackgroundImageClickListener implements View.OnClickListener {
    public final addbackground activity;

    public BackgroundImageClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Shows the backgrounds list and hides the other two panels.
    @Override
    public void onClick(View v) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.effectList.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.GONE);
    }
}
