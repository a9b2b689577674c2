/*
 * Forwards a row tap to the adapter's item click listener, along with the adapter, the tapped view
 * and the row's position.
 */
package app.smallvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AdapterItemClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemClickListener(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time with getLayoutPosition, so it follows row moves since
        // binding. The listener is not null-checked here; setupItemView installs this class only
        // when a listener is set.
        adapter.getItemClickListener().onItemClick(adapter, v, holder.getLayoutPosition());
    }
}
