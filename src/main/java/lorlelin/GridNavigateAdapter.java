/*
 * Binds each ComponentsItemBean to an inflated item_grid_navigate row. ImageLoader fills the icon
 * from componentImg, the title comes from componentTitle, and a click forwards the bean and the
 * row's current adapter position to the listener. The component list is kept by reference, so
 * whoever changes it must notify the adapter for RecyclerView to redraw.
 */
package lorlelin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.bean.ComponentsItemBean;

import java.util.List;

/**
 * A home grid's items (its container type, e.g. "gridNavigate"): each component's icon and title;
 * a tap goes to the listener with the component.
 */
public class GridNavigateAdapter extends RecyclerView.Adapter<GridNavigateAdapter.ItemHolder> {
    public final Context context;
    public final List<ComponentsItemBean> components;
    public final OnItemClickListener listener;
    public final String type;

    public GridNavigateAdapter(Context context, List<ComponentsItemBean> components, OnItemClickListener listener,
                               String type) {
        this.context = context;
        this.components = components;
        this.listener = listener;
        this.type = type;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets the right layout params, but not attached;
        // RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_navigate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ComponentsItemBean bean = components.get(position);
        ImageLoader.load(holder.iconView, bean.componentImg);
        holder.titleView.setText(bean.componentTitle);
        // The bean is captured at bind time, but the position is read at click time. After items
        // move, the listener therefore gets the current position, or NO_POSITION (-1) if the row
        // is no longer bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    /**
     * Looks up both child views once per row, so rebinding the row reuses them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_grid_icon);
            titleView = itemView.findViewById(R.id.tv_grid_title);
        }
    }
}
