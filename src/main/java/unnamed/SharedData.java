package unnamed;

/**
 * The path of the picture being worked on: the picked photo, then the filter screen's saved file.
 */
public class SharedData {
    public static String imagePath;
}
