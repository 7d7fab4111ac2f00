package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.appcompat.app.AlertController;

/**
 * Builds a platform AlertDialog from AlertController parameters.
 */
public class DialogHelper {

    public static class Builder {
        public final Activity activity;
        // f the title, h the message, i/j the positive button's text and listener, k/l the negative one's.
        public final AlertController.b params = new AlertController.b();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(this.activity)
                    .setTitle(this.params.f)
                    .setMessage(this.params.h)
                    .setPositiveButton(this.params.i, this.params.j)
                    .setNegativeButton(this.params.k, this.params.l)
                    .create();
        }
    }
}
