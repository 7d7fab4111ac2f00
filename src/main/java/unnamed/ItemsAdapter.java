/*
 * Shared base for the thumbnail adapters. It keeps the list by reference, reports the list's size
 * as the count, returns items by position and uses the position as the id. Subclasses supply
 * getView, and thumbnail inflates a layout whose root must be an ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * An adapter over a list of items, each shown as a thumbnail.
 */
public abstract class ItemsAdapter<T> extends BaseAdapter {
    public final Context context;
    public final ArrayList<T> items;

    public ItemsAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ImageView thumbnail(int layout, ViewGroup parent) {
        return (ImageView) LayoutInflater.from(this.context).inflate(layout, parent, false);
    }
}
