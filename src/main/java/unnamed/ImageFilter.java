package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A picture filter drawn through a colour matrix on the CPU. The plain filter ("Original") keeps
 * the identity matrix and leaves the picture unchanged; the others change the matrix or the work.
 */
public class ImageFilter {
    public ColorMatrix matrix = new ColorMatrix();
    // The setting of an adjustment filter (brightness, contrast, ...).
    public float value;

    public ImageFilter() {
    }

    public ImageFilter(float value) {
        this.value = value;
    }

    /**
     * Adds a step to the colour treatment: each channel times its scale, plus shift (0..255).
     */
    public void then(float red, float green, float blue, float shift) {
        this.matrix.postConcat(new ColorMatrix(new float[]{
                red, 0, 0, 0, shift,
                0, green, 0, 0, shift,
                0, 0, blue, 0, shift,
                0, 0, 0, 1, 0}));
    }

    /**
     * Returns the filtered copy of the bitmap.
     */
    public Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(this.matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
