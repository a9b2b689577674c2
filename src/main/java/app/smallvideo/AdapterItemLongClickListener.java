/*
 * Forwards a row long-press to the adapter's item long-click listener and returns that listener's
 * answer to Android.
 */
package app.smallvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AdapterItemLongClickListener implements View.OnLongClickListener {
    public final BaseRecyclerAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemLongClickListener(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true tells Android the long press was consumed, so no ordinary click follows
        // it. The position is read at press time.
        return adapter.getItemLongClickListener().onItemLongClick(adapter, v, holder.getLayoutPosition());
    }
}
