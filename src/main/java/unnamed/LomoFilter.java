package unnamed;

import android.content.Context;

/**
 * Lomo: strong contrast and saturated colours.
 */
public class LomoFilter extends ImageFilter {
    public LomoFilter(Context context) {
        this.matrix.setSaturation(1.3f);
        then(1.4f, 1.4f, 1.4f, -51);
    }
}
