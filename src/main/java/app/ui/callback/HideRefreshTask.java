/*
 * Hides the channel fragment's refresh tip, reaching the fragment through the ChannelRefreshTask
 * that owns this runnable.
 */
package app.ui.callback;

import android.view.View;

public class HideRefreshTask implements Runnable {

    public final ChannelRefreshTask owner;

    public HideRefreshTask(ChannelRefreshTask channelRefreshTask) {
        this.owner = channelRefreshTask;
    }

    @Override
    public void run() {
        owner.channelFragment.tvNewsRefresh.setVisibility(View.GONE);
    }
}
