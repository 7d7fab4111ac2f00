package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvinex.background_eraser.R;

import java.util.ArrayList;

/**
 * Shows each background's thumbnail.
 */
public class BackgroundAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<BackgroundItem> items;

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) LayoutInflater.from(this.context).inflate(R.layout.compose_thumb, parent, false);
        view.setImageResource(this.items.get(position).thumb);
        return view;
    }
}
