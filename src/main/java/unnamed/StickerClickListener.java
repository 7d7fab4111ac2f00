/*
 * Drives the sticker picker. A click builds a four-column GridView over stickerIds, keeps it and
 * the shown dialog on the activity, and makes this object the grid's item listener. Choosing an
 * item creates a StickerOverlay and adds it to imageContainer. It then clears the other overlays'
 * editing, frames the new sticker and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixvinex.background_eraser.Activity.addbackground;

public class StickerClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final addbackground activity;

    public StickerClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Opens a dialog with a grid of the stickers.
    @Override
    public void onClick(View v) {
        activity.gridView = new GridView(activity);
        activity.gridView.setNumColumns(4);
        activity.gridView.setAdapter(new EffectAdapter(activity, activity.stickerIds));
        activity.gridView.setOnItemClickListener(this);
        // The dialog is kept on the activity so that onItemClick can dismiss it later.
        activity.dialog = new AlertDialog.Builder(activity).setTitle("Stickers").setView(activity.gridView).show();
    }

    // Adds the chosen sticker over the picture as the edited one.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same stickerIds list the adapter shows.
        StickerOverlay sticker = new StickerOverlay(activity, activity.stickerIds.get(position));
        activity.imageContainer.addView(sticker);
        // This is the same order as OverlayView's touch handling: editing is cleared for the
        // others first, then the new sticker is framed and made active.
        activity.disableEditing();
        sticker.edit();
        activity.dialog.dismiss();
    }
}
