package unnamed;

import android.content.Context;

/**
 * Tropic: vivid colours with lush greens.
 */
public class TropicFilter extends ImageFilter {
    public TropicFilter(Context context) {
        this.matrix.setSaturation(1.4f);
        then(1.05f, 1.15f, 0.9f, 0);
    }
}
