package app.ui.callback.video;

import com.ly.qrb.view.fragment.video.ChannelVideoFragment;
import com.ly.qrb.widget.refreshRecycleview.PullToRefreshView;

/**
 * 下拉刷新: a pull reloads the channel from page 1. The video channels have no floating refresh
 * button, so a floating refresh does the same.
 */
public class RefreshListener implements PullToRefreshView.OnRefreshListener {
    public final ChannelVideoFragment fragment;

    public RefreshListener(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onVisibilityChanged(true);
    }

    public void onFloatRefresh() {
        fragment.onVisibilityChanged(true);
    }
}
