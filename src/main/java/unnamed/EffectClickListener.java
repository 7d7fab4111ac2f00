/*
 * Switches addbackground's bottom panel to the effects list. listView and seekBar are set to GONE,
 * so they take no space and only one panel shows.
 */
package unnamed;

import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class EffectClickListener implements View.OnClickListener {
    public final addbackground activity;

    public EffectClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Shows the effects list and hides the other two panels.
    @Override
    public void onClick(View v) {
        activity.effectList.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.GONE);
    }
}
