/*
 * Passes a tap on its view to the adapter's channel action listener as a search click, and does
 * nothing while no listener is set.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.view.adapter.news.ChannlAdapter;

public class ChannelMoreClickListener implements View.OnClickListener {
    public final ChannlAdapter adapter;

    public ChannelMoreClickListener(ChannlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getChannelActionListener(adapter) != null) {
            ChannlAdapter.getChannelActionListener(adapter).onSearchClick();
        }
    }
}
