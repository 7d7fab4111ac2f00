package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Decodes a pattern drawable into a PatternFilter.
 */
public class PatternLoader {
    public static void load(Context context, int drawable, PatternFilter filter) {
        filter.pattern = BitmapFactory.decodeResource(context.getResources(), drawable);
    }
}
