/*
 * Extends the RecyclerView view holder with a static lookup that caches child views found by id.
 * The cache is a SparseArray kept in the item view's tag, so repeated lookups skip findViewById.
 */
package app.ui.click;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class CachedViewHolder extends RecyclerView.ViewHolder {

    public CachedViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 用来缓存itemView中的view孩子
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View itemView, int id) {
        // The item view's tag serves as the cache, so any other object stored in that tag makes
        // this cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            itemView.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);

        // A null result is stored too, but get returns null again next time, so lookups for a
        // missing id keep searching.
        if (childView == null) {
            childView = itemView.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}
