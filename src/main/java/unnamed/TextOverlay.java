/*
 * Wraps a TextView showing the given text and typeface, at size 32 in black, in an OverlayView.
 * edit records it in addbackground.activeText, then the base edit makes it activeOverlay and draws
 * its frame.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ixvinex.background_eraser.Activity.addbackground;

/**
 * A line of text in the chosen font over the picture.
 */
public class TextOverlay extends OverlayView {

    public TextOverlay(addbackground activity, String text, Typeface typeface) {
        super(activity, new TextView(activity));
        TextView view = (TextView) getChildAt(0);
        view.setText(text);
        view.setTypeface(typeface);
        view.setTextSize(32);
        view.setTextColor(Color.BLACK);
    }

    @Override
    public void edit() {
        addbackground.activeText = this;
        super.edit();
    }
}
