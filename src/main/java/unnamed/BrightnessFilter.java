package unnamed;

/**
 * Brightness -0.5..0.5: adds that share of full scale to each channel; 0 leaves the picture as it is.
 */
public class BrightnessFilter extends ImageFilter {
    public BrightnessFilter(float value) {
        super(value);
        then(1, 1, 1, 255 * value);
    }
}
