package app.ui.callback.video;

import com.ly.qrb.view.fragment.video.ChannelVideoFragment;

/** Posted task that fades out the "recommended N videos" tip. */
public class HideTipRunnable implements Runnable {
    public final ChannelVideoFragment fragment;

    public HideTipRunnable(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ChannelVideoFragment.startFadeOut(fragment, fragment.tvNewsRefresh, 1000);
    }
}
