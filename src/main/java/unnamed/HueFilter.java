package unnamed;

/**
 * Hue 0..360: turns the colours around the grey axis by that many degrees, keeping the luminance;
 * 0 and 360 leave the picture as it is.
 */
public class HueFilter extends ImageFilter {
    public HueFilter(float value) {
        super(value);
        float cos = (float) Math.cos(Math.toRadians(value));
        float sin = (float) Math.sin(Math.toRadians(value));
        // The luminance weights of red, green and blue.
        float r = 0.213f, g = 0.715f, b = 0.072f;
        this.matrix.set(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0});
    }
}
