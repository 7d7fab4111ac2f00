package unnamed;

import android.graphics.Bitmap;

/**
 * Blur 0..1: a box blur whose radius grows to 10 pixels; 0 leaves the picture as it is.
 */
public class BlurFilter extends ImageFilter {
    public BlurFilter(float value) {
        super(value);
    }

    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap result = super.apply(source);
        int w = result.getWidth(), h = result.getHeight(), radius = Math.round(this.value * 10);
        int[] pixels = new int[w * h], turned = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        // Rows first, then (on the turned picture) columns; the second pass turns it back.
        pass(pixels, turned, w, h, radius);
        pass(turned, pixels, h, w, radius);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours in the row and writes the row as a column of out.
     */
    public static void pass(int[] in, int[] out, int w, int h, int radius) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++, n++) {
                    int c = in[y * w + i];
                    a += c >>> 24;
                    r += (c >> 16) & 255;
                    g += (c >> 8) & 255;
                    b += c & 255;
                }
                out[x * h + y] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
