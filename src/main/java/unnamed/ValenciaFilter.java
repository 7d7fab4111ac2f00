package unnamed;

import android.content.Context;

/**
 * Valencia: a warm, slightly faded look.
 */
public class ValenciaFilter extends ImageFilter {
    public ValenciaFilter(Context context) {
        then(1.08f, 1.0f, 0.85f, 16);
    }
}
