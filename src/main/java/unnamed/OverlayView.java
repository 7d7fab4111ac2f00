package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvinex.background_eraser.Activity.addbackground;

/**
 * A movable view over the picture (a sticker or a text), framed while it is the edited one.
 */
public class OverlayView extends FrameLayout {
    public final addbackground activity;

    public OverlayView(addbackground activity, View content) {
        super(activity);
        this.activity = activity;
        setPadding(8, 8, 8, 8);
        addView(content);
    }

    // Draws or removes the frame around the content.
    public void setInEdit(boolean inEdit) {
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(3, Color.DKGRAY, 12, 6);
        setBackground(inEdit ? frame : null);
    }

    // Makes this the edited overlay.
    public void edit() {
        addbackground.activeOverlay = this;
        setInEdit(true);
    }

    // A touch makes this the edited overlay, then moves it with the finger.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.disableEditing();
            edit();
        }
        return StickerTouchListener.drag(this, event);
    }
}
