/*
 * Forwards a tap on a share task's share control to the adapter's registered listener, passing the
 * row position that was fixed when this listener was built.
 */
package app.sharetask;

import android.view.View;

import com.ly.qrb.view.adapter.sharetask.ShareTaskAdapter;

public class ShareTaskClickListener implements View.OnClickListener {
    public final ShareTaskAdapter adapter;
    public final int position;

    public ShareTaskClickListener(ShareTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, the tap does nothing. The listener is read from the adapter
        // at click time, so one set after binding still receives the tap.
        if (ShareTaskAdapter.getListener(adapter) == null) {
            return;
        }
        ShareTaskAdapter.getListener(adapter).onShareClicked(position);
    }
}
