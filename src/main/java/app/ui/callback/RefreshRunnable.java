/*
 * Task that sets the channel fragment's pull-to-refresh spinner state and, for a non-zero
 * position, shows the recommendation count.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.ChannelNewsFragment;

public class RefreshRunnable implements Runnable {
    public final ChannelNewsFragment fragment;
    public final boolean refreshing;
    public final int position;

    public RefreshRunnable(ChannelNewsFragment channelNewsFragment, boolean refreshing, int position) {
        this.fragment = channelNewsFragment;
        this.refreshing = refreshing;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.mPullToRefreshView.setRefreshing(refreshing);
        // A position of 0 skips showRecommendCount, so only the spinner changes.
        if (position != 0)
            fragment.showRecommendCount(position);
    }
}
