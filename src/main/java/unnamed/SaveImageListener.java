/*
 * Starts a SaveImageTask for the activity whenever its dialog button is pressed; which is ignored,
 * so any button this is attached to saves.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvinex.background_eraser.Activity.addbackground;

public class SaveImageListener implements DialogInterface.OnClickListener {
    public final addbackground activity;

    public SaveImageListener(addbackground activity) {
        this.activity = activity;
    }

    // Saves the picture and opens the share screen.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        new SaveImageTask(activity).execute();
    }
}
