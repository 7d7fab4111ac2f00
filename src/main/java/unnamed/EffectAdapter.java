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
 * Shows a thumbnail for each drawable id (the effects list and the sticker grid).
 */
public class EffectAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> images;

    public EffectAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object getItem(int position) {
        return this.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) LayoutInflater.from(this.context).inflate(R.layout.compose_thumb, parent, false);
        view.setImageResource(this.images.get(position));
        return view;
    }
}
