/*
 * Touch listener that calls the activity's disableEditing on every touch of its view, then returns
 * false so the touch still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class AddBackgroundTouchListener implements View.OnTouchListener {
    public final addbackground activity;

    public AddBackgroundTouchListener(addbackground activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.disableEditing();
        return false;
    }
}
