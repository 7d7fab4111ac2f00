package unnamed;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base activity of the screens that hide or keep the window's action bar.
 */
public class CompatActivity extends Activity {

    /**
     * The window's action bar; a window without one (no-title feature) gets a bar that has
     * nothing to hide.
     */
    public SupportBar getSupportBar() {
        return new SupportBar(getActionBar());
    }

    public static class SupportBar {
        public final ActionBar actionBar;

        public SupportBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void hide() {
            if (this.actionBar != null) {
                this.actionBar.hide();
            }
        }
    }
}
