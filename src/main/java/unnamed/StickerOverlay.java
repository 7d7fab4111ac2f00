/*
 * Builds an ImageView child for the sticker resource through OverlayView's constructor. edit also
 * records it in addbackground.activeSticker, then the base edit sets activeOverlay and the frame.
 */
package unnamed;

import android.widget.ImageView;

import com.ixvinex.background_eraser.Activity.addbackground;

/**
 * A sticker drawable over the picture.
 */
public class StickerOverlay extends OverlayView {

    public StickerOverlay(addbackground activity, int sticker) {
        super(activity, new ImageView(activity));
        ((ImageView) getChildAt(0)).setImageResource(sticker);
    }

    @Override
    public void edit() {
        addbackground.activeSticker = this;
        super.edit();
    }
}
