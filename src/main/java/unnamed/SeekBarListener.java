package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.ixvinex.background_eraser.Activity.addbackground;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final addbackground activity;

    public SeekBarListener(addbackground activity) {
        this.activity = activity;
    }

    /**
     * Brightens or darkens the cut-out: the red, green and blue offsets of a copy of colorMatrix
     * follow the progress, and the middle of the bar leaves the colours unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float[] matrix = activity.colorMatrix.clone();
        float offset = progress - seekBar.getMax() / 2f;
        matrix[4] = offset;
        matrix[9] = offset;
        matrix[14] = offset;
        activity.stickerViews[0].setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
