/*
 * A list adapter backed by a mutable item list. Its add, insert, remove and clear methods edit the
 * list and tell observers of each change. getView asks the subclass for a holder only when there
 * is no view to reuse, stores the holder as the view's tag, and binds the item at each position.
 * Most editing methods replace a null list with a new empty one first, while getCount and getItem
 * treat null as empty.
 */
package lorlelin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T,E extends ItemListAdapter.ItemViewHolder> extends BaseAdapter implements ItemListContract<T> {
    /**
     * After construction with a list, or setItems, this may be the caller's own list, so edits
     * here also change that list.
     */
    public List<T> items = new ArrayList<>();
    public static final int NO_POSITION = -1;
    public Context context;

    public List<T> getItems() {
        return items;
    }
    public abstract E createViewHolder(int position, ViewGroup parent);
    public abstract void bindViewHolder(E holder, int pos);

    public ItemListAdapter(Context context){
            this.context=context;
    }

    public ItemListAdapter() {
    }

    public ItemListAdapter(List<T> items) {

        this.items = items;
    }
    public ItemListAdapter(Context context, List<T> items) {
        this.context=context;
        this.items = items;
    }

    @Override
    public void setItems(List<T> items) {
        // A non-empty current list is cleared and refilled, so the caller's list is copied, not
        // kept. An empty or null one, or the adapter's own list, is replaced by the caller's
        // reference, which may be null.
        if (this.items != null && this.items.size()>0 && this.items != items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T item) {
        if (items == null){
            items = new ArrayList<>();
        }
        // Null items are ignored and send no change notice.
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeItem(T item) {
        if (this.items == null){
            this.items = new ArrayList<>();
        }
        if (item != null) {
            this.items.remove(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeItemAt(int index) {
        if (this.items == null){
            this.items = new ArrayList<>();
        }
        // An out-of-range index is ignored with no notice. insertItem has no such check, so a bad
        // index there throws from the list.
        if (index >= 0 && index < this.items.size()) {
            this.items.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return items == null?0:items.size();
    }

    @Override
    public T getItem(int position) {
        // A null or empty list gives null, but a position past the end of a non-empty list throws
        // from the list.
        if (items == null || items.size() == 0) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when items move.
        return position;
    }
    @Override
    public void addItems(List<T> list) {
        if (items == null){
            items = new ArrayList<>();
        }
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void insertItem(int index, T item) {
        if (items == null){
            items = new ArrayList<>();
        }
        if (item != null) {
            items.add(index,item);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        E holder;
        // A null view means there is no recycled row, so a holder is made and attached as the tag.
        // A reused view brings back its earlier holder.
        if (convertView == null) {
            holder = createViewHolder(position, parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // This unchecked cast holds only while every view handed back was created by this
            // adapter.
            holder = (E) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }

    /**
     * Keeps the row view so getView can recover a holder from a recycled view's tag. Subclasses
     * can add their own child views.
     */
    public static class ItemViewHolder {
        public View itemView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
