/*
 * Forwards a tap on a share icon row to the adapter's icon click listener, passing the tapped view
 * and the row position.
 */
package app.smallvideo;

import android.view.View;

import app.callback.ThrottledClickListener;

public class ShareIconClickListener extends ThrottledClickListener {
    public final ShareIconAdapter adapter;
    public final int position;

    public ShareIconClickListener(ShareIconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onThrottledClick(View v) {
        // The listener is looked up at tap time, so one set after binding still receives taps. The
        // position was fixed at bind time.
        if (ShareIconAdapter.getIconClickListener(adapter) != null) {
            ShareIconAdapter.getIconClickListener(adapter).onIconClick(v, this.position);
        }
    }
}
