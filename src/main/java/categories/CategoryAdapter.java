/*
 * RecyclerView adapter over the list passed to its constructor: onCreateViewHolder inflates a card
 * and caches its three text views in a Holder, and onBindViewHolder fills them from the
 * CategoryItem at that position.
 */
package categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.marriagecompatibility.R;

import java.util.ArrayList;

/**
 * Shows each CategoryItem as one card with its category, gunam and time.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public final ArrayList<CategoryItem> items;

    public CategoryAdapter(ArrayList<CategoryItem> items) {
        this.items = items;
    }

    /**
     * Looked up once per inflated card, so rebinding a recycled card skips findViewById.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView category, gunam, time;

        public Holder(View view) {
            super(view);
            category = view.findViewById(R.id.category_text);
            gunam = view.findViewById(R.id.gunam_text);
            time = view.findViewById(R.id.time_text);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryItem item = items.get(position);
        holder.category.setText(item.category);
        holder.gunam.setText(item.gunam);
        holder.time.setText(item.time);
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so an empty list shows no cards, and later changes to it need
        // a notify call before they appear.
        return items.size();
    }
}
