package app.ui.callback.video;

import com.ly.qrb.view.fragment.video.ChannelVideoFragment;

/** Posted when the channel's view is set up: shows the pull-to-refresh spinner for the first load. */
public class RefreshStartTask implements Runnable {
    public final ChannelVideoFragment fragment;

    public RefreshStartTask(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mPullToRefreshView.setRefreshing(true);
    }
}
