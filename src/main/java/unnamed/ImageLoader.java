package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows a picture, given as a file path or a content URI string, in an ImageView.
 */
public class ImageLoader {
    public final Context context;
    public String path;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView view) {
        view.setImageURI(Uri.parse(this.path));
    }
}
