package unnamed;

/**
 * One entry of the filter strip: its thumbnail drawable and its name.
 */
public class FilterItem {
    public int drawable;
    public String name;

    public FilterItem(int drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }
}
