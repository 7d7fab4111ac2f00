package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvinex.background_eraser.R;

import java.util.ArrayList;

/**
 * Grid cells of My Work: one thumbnail for each saved picture path.
 */
public class ImageListAdapter extends ItemsAdapter<String> {

    public ImageListAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? thumbnail(R.layout.mycreation_item, parent) : (ImageView) convertView;
        // A quarter of the width and height is enough for a grid cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        view.setImageBitmap(BitmapFactory.decodeFile(this.items.get(position), options));
        return view;
    }
}
