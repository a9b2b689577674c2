/*
 * Forwards a click to the adapter's action listener as onLastReadClick, and does nothing when no
 * action listener is set; the clicked view is not used.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.view.adapter.news.ChannlAdapter;

public class ChannelRefreshClickListener implements View.OnClickListener {

    public final ChannlAdapter adapter;

    public ChannelRefreshClickListener(ChannlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getActionListener(adapter) != null) {
            ChannlAdapter.getActionListener(adapter).onLastReadClick();
        }
    }
}
