package unnamed;

import java.util.ArrayList;

/**
 * Paths of the saved pictures that My Work lists.
 */
public class ImageStore {
    public static ArrayList<String> imagePaths = new ArrayList<String>();
}
