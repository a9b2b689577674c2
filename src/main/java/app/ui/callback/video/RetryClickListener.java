package app.ui.callback.video;

import android.view.View;

import com.ly.qrb.view.fragment.video.ChannelVideoFragment;

/** Retry on the channel's error or empty page: shows loading and reloads from page 1. */
public class RetryClickListener implements View.OnClickListener {
    public final ChannelVideoFragment fragment;

    public RetryClickListener(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.multipleStatusView.showLoading();
        fragment.onVisibilityChanged(true);
    }
}
