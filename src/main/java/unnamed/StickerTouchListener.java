package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;

public class StickerTouchListener implements View.OnTouchListener {
    // The stickerViews slot of the view this listener moves.
    public final int index;

    public StickerTouchListener(int index) {
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return drag(v, event);
    }

    /**
     * Moves the view with the finger by the distance from the last point, which is kept in
     * addbackground.lastX and lastY.
     */
    public static boolean drag(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.setX(v.getX() + x - addbackground.lastX);
            v.setY(v.getY() + y - addbackground.lastY);
        }
        addbackground.lastX = x;
        addbackground.lastY = y;
        return true;
    }
}
