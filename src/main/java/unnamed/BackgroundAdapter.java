/*
 * Builds each cell of the background list by inflating compose_thumb into a new ImageView and
 * setting the item's thumb drawable. convertView is not reused, so every call inflates a new view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvinex.background_eraser.R;

import java.util.ArrayList;

/**
 * Shows each background's thumbnail.
 */
public class BackgroundAdapter extends ItemsAdapter<BackgroundItem> {

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = thumbnail(R.layout.compose_thumb, parent);
        view.setImageResource(this.items.get(position).thumb);
        return view;
    }
}
