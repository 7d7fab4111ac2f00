package unnamed;

import android.content.Context;

/**
 * Autumn: muted colours with an orange cast.
 */
public class AutumnFilter extends ImageFilter {
    public AutumnFilter(Context context) {
        this.matrix.setSaturation(0.7f);
        then(1.2f, 0.95f, 0.7f, 10);
    }
}
