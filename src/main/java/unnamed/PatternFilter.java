/*
 * Takes the bitmap returned by the base apply and paints pattern over the whole of it, so the
 * pattern lands on the already filtered picture. PatternLoader.load sets pattern.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Blends its pattern, stretched to the picture, half over the picture.
 */
public class PatternFilter extends ImageFilter {
    public Bitmap pattern;

    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap result = super.apply(source);
        Paint paint = new Paint();
        // 128 of 255 alpha is the half strength.
        paint.setAlpha(128);
        // The null source rectangle takes the whole pattern, and the destination spans the result,
        // so the pattern's aspect ratio is not kept.
        new Canvas(result).drawBitmap(this.pattern, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }
}
