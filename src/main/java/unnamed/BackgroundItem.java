package unnamed;

/**
 * A background choice: the drawable shown in the list and the one set as the background.
 */
public class BackgroundItem {
    public final int thumb;
    public final int image;

    public BackgroundItem(int thumb, int image) {
        this.thumb = thumb;
        this.image = image;
    }
}
