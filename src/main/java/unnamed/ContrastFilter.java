package unnamed;

/**
 * Contrast 0.4..2: spreads the channels around mid grey by that factor; 1 leaves the picture as it is.
 */
public class ContrastFilter extends ImageFilter {
    public ContrastFilter(float value) {
        super(value);
        then(value, value, value, 128 * (1 - value));
    }
}
