package unnamed;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;

import com.ixvinex.background_eraser.Activity.addbackground;
import com.ixvinex.background_eraser.R;

public class TextClickListener implements View.OnClickListener {
    public final addbackground activity;

    public TextClickListener(addbackground activity) {
        this.activity = activity;
    }

    // Opens a dialog to type a text and step through the fonts.
    @Override
    public void onClick(View v) {
        View view = activity.getLayoutInflater().inflate(R.layout.compose_text, null);
        activity.editText = view.findViewById(R.id.compose_text_input);
        view.findViewById(R.id.compose_font).setOnClickListener(b -> {
            activity.currentFont = (activity.currentFont + 1) % activity.fontFiles.length;
            showFont();
        });
        showFont();
        activity.dialog = new AlertDialog.Builder(activity).setTitle("Text").setView(view)
                .setPositiveButton("OK", (d, which) -> addText()).show();
    }

    // Loads the current font from the assets and shows the text in it.
    public void showFont() {
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[activity.currentFont]);
        activity.editText.setTypeface(activity.typeface);
    }

    // Adds the typed text over the picture as the edited one; an empty text adds nothing.
    public void addText() {
        String text = activity.editText.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        TextOverlay overlay = new TextOverlay(activity, text, activity.typeface);
        activity.imageContainer.addView(overlay);
        activity.disableEditing();
        overlay.edit();
    }
}
