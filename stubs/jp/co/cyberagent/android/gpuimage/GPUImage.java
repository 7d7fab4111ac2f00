// Stand-in for GPUImage's GPUImage: only its scale types are used here (there is no OpenGL).
package jp.co.cyberagent.android.gpuimage;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }
}
