// Stand-in for GPUImage's renderer: only its scale modes are used here (there is no OpenGL).
package unnamed;

public class ImageRenderer {
    public enum ScaleMode { CENTER_INSIDE, CENTER_CROP }
}
