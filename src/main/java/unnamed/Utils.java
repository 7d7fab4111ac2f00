/*
 * Appends one BackgroundItem built from a thumbnail and image resource.
 */
package unnamed;

import java.util.ArrayList;

public class Utils {

    public static void addItem(int thumb, int image, ArrayList<BackgroundItem> items) {
        items.add(new BackgroundItem(thumb, image));
    }
}
