/*
 * Reports a task row tap to the adapter's listener through the onThrottledClick hook of its base
 * class, sending the position and the holder's task.
 */
package app.sharetask;

import android.view.View;

import com.ly.qrb.view.adapter.sharetask.ShareTaskAdapter;

import app.callback.ThrottledClickListener;

public class ShareTaskItemClickListener extends ThrottledClickListener {
    public final ShareTaskAdapter adapter;
    public final ShareTaskAdapter.ShareTaskViewHolder holder;
    public final int position;

    public ShareTaskItemClickListener(ShareTaskAdapter adapter, ShareTaskAdapter.ShareTaskViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // The task is read from the holder when the click happens, not when this listener was
        // built. It therefore matches whatever the holder was last bound to, and a holder with no
        // task reports nothing.
        if (holder.task == null) {
            return;
        }
        if (ShareTaskAdapter.getListener(adapter) == null) {
            return;
        }
        ShareTaskAdapter.getListener(adapter).onTaskUpdated(position, holder.task);
    }
}
