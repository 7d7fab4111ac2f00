package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvinex.background_eraser.R;

import java.util.ArrayList;

/**
 * Shows a thumbnail for each drawable id (the effects list and the sticker grid).
 */
public class EffectAdapter extends ItemsAdapter<Integer> {

    public EffectAdapter(Context context, ArrayList<Integer> images) {
        super(context, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = thumbnail(R.layout.compose_thumb, parent);
        view.setImageResource(this.items.get(position));
        return view;
    }
}
