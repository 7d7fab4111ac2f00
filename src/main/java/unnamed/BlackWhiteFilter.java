package unnamed;

import android.content.Context;

/**
 * Black and white: no colour left, only the luminance.
 */
public class BlackWhiteFilter extends ImageFilter {
    public BlackWhiteFilter(Context context) {
        this.matrix.setSaturation(0);
    }
}
