package app.ui.callback.video;

import com.ly.qrb.view.fragment.video.ChannelVideoFragment;

/**
 * Runs after a load: sets the refresh spinner and, when count is not 0, shows the
 * "recommended N videos" tip.
 */
public class DelayedLoadRunnable implements Runnable {
    public final ChannelVideoFragment fragment;
    public final boolean refreshing;
    public final int count;

    public DelayedLoadRunnable(ChannelVideoFragment fragment, boolean refreshing, int count) {
        this.fragment = fragment;
        this.refreshing = refreshing;
        this.count = count;
    }

    @Override
    public void run() {
        if (fragment.mPullToRefreshView == null) {
            return;
        }
        fragment.mPullToRefreshView.setRefreshing(refreshing);
        if (count != 0) {
            fragment.showRecommendTip(count);
        }
    }
}
