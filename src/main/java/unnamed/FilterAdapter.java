/*
 * Backs a RecyclerView of filters from a list of FilterItem. Each row inflates filter_item and
 * binds its drawable and name. A tap casts the activity to FilterListener and reports the row's
 * position, so the activity must implement FilterListener or the tap throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinex.background_eraser.R;

import java.util.ArrayList;

/**
 * The filter strip: each item shows its thumbnail and name, and a tap tells the activity (a
 * FilterListener) which position was picked.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public final Activity activity;
    /**
     * Read on every bind and every count; a change to this list shows only after the adapter is
     * notified of it.
     */
    public final ArrayList<FilterItem> list;

    public interface FilterListener {
        void onFilterSelected(int position);
    }

    public FilterAdapter(Activity activity, ArrayList<FilterItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new Holder(LayoutInflater.from(this.activity).inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = this.list.get(position);
        holder.thumbnail.setImageResource(item.drawable);
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(view -> ((FilterListener) this.activity).onFilterSelected(position));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        /**
         * Looks up both child views once for each holder, so binding does not search the view tree
         * again.
         */
        public Holder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.filter_item_thumbnail);
            this.name = view.findViewById(R.id.filter_item_name);
        }
    }
}
