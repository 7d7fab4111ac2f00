package unnamed;

import android.app.Activity;

/**
 * Base activity of the editing and gallery screens.
 */
public class BaseActivity extends Activity {
}
