/*
 * A generic RecyclerView adapter that keeps a list of items and leaves view holder creation and
 * binding to subclasses. onCreateViewHolder records the parent's context, asks the subclass for a
 * holder, then gives its root view full-width layout params and the click and long-click
 * forwarders. onBindViewHolder and getItemViewType look up the item by position and hand it to
 * bindItem and resolveItemViewType. appendItems and replaceItems change the list and send the
 * matching change notifications.
 */
package app.smallvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Set only in onCreateViewHolder, so inflateLayout and inflateLayoutInto need at least one
     * holder to have been created before they can use it.
     */
    public Context context;
    /**
     * May be null. getItemCount then reports 0, and both mutators create an empty list before
     * using it.
     */
    public List<T> items;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int i);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int i);
    }

    public List<T> getItems() {
        return this.items;
    }

    /**
     * Keeps the caller's list reference as given, without copying it.
     */
    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public OnItemLongClickListener getItemLongClickListener() {
        return this.itemLongClickListener;
    }


    /**
     * Order matters: the context must be set before the subclass inflates its layout, and the
     * holder must exist before its root view can be set up.
     */
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        K viewHolder = createItemViewHolder(parent, viewType);
        setupItemView(viewHolder);
        return viewHolder;
    }

    public abstract K createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(K holder, int position) {
        // The position must be within the list; an out-of-range position makes List.get throw.
        T item = this.items.get(position);
        bindItem(holder, item, position);
    }

    public abstract void bindItem(K holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        T item = this.items.get(position);
        return resolveItemViewType(position, item);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Subclasses override this to pick a view type from the item. The default returns what
     * RecyclerView.Adapter returns, which is 0 for every position.
     */
    public int resolveItemViewType(int position, T entity) {
        return super.getItemViewType(position);
    }

    /**
     * Inflating with a null root drops the layout params from the XML root; setupItemView later
     * sets MATCH_PARENT width and WRAP_CONTENT height instead.
     */
    public View inflateLayout(int layout) {
        return LayoutInflater.from(this.context).inflate(layout, null);
    }

    /**
     * With a non-null parent, LayoutInflater attaches the new view to the parent and returns the
     * parent, not the inflated view.
     */
    public View inflateLayoutInto(int layout, ViewGroup parent) {
        return LayoutInflater.from(this.context).inflate(layout, parent);
    }

    /**
     * Listeners are attached only if they were set before this holder was created. A listener set
     * later does not reach holders that already exist.
     */
    private void setupItemView(K viewHolder) {
        if (viewHolder == null) {
            return;
        }
        View rootView = viewHolder.itemView;
        if (rootView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        if (getItemClickListener() != null) {
            rootView.setOnClickListener(new AdapterItemClickListener(this, viewHolder));
        }
        if (getItemLongClickListener() != null) {
            rootView.setOnLongClickListener(new AdapterItemLongClickListener(this, viewHolder));
        }

    }

    /**
     * A null argument leaves the list unchanged, apart from creating an empty list if there was
     * none.
     */
    public void appendItems(List<T> entities) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (entities == null) {
            return;
        }
        // The count is taken before adding, so the notified range starts at the first new row. For
        // example, with 5 items, appending 3 notifies positions 5 to 7.
        int startPosition = getItemCount();
        if (items == null) {
            items = entities;
        } else {
            items.addAll(entities);
        }
        notifyItemRangeInserted(startPosition, entities.size());
    }

    /**
     * A null argument clears the list. The list object itself is kept and refilled rather than
     * replaced.
     */
    public void replaceItems(List<T> entities) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // Copying first means that if the caller passes this adapter's own list, clearing items at
        // the next step cannot also empty the source.
        entities = new ArrayList<>(entities);
        items.clear();
        items.addAll(entities);
        notifyDataSetChanged();
    }
}
