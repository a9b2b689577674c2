package app.ui.callback.video;

import android.view.View;

import com.ly.qrb.view.fragment.video.ChannelVideoFragment;

/** Runs when the tip's fade-out ends: the tip is hidden. */
public class FadeOutEndAction implements Runnable {
    public final ChannelVideoFragment fragment;

    public FadeOutEndAction(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tvNewsRefresh != null) {
            fragment.tvNewsRefresh.setVisibility(View.GONE);
        }
    }
}
