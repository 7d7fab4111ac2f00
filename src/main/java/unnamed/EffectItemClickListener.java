package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.AdapterView;

import com.ixvinex.background_eraser.Activity.addbackground;

public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final addbackground activity;

    public EffectItemClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Tints the cut-out with a full colour whose hue is spread over the list by position.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int color = addbackground.hsvToColor(360f * position / parent.getCount(), 1, 1);
        activity.stickerViews[0].setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
}
