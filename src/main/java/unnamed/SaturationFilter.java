package unnamed;

/**
 * Saturation 0..2: 0 is grey, 1 leaves the picture as it is, 2 doubles the colour.
 */
public class SaturationFilter extends ImageFilter {
    public SaturationFilter(float value) {
        super(value);
        this.matrix.setSaturation(value);
    }
}
