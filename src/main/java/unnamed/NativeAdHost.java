package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The home screen and its container that a delivered native ad goes into.
 */
public class NativeAdHost {
    public static Activity activity;
    public static LinearLayout container;
}
