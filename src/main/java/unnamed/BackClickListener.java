/*
 * Sends a click to addbackground's onBackPressed, so the on-screen back button behaves like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class BackClickListener implements View.OnClickListener {
    public final addbackground activity;

    public BackClickListener(addbackground activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
