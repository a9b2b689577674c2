/*
 * Starts the fade-out of the channel fragment's refresh tip, passing 1000 to the fragment's fade
 * helper.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.ChannelNewsFragment;

public class ShowRefreshTipTask implements Runnable {

    public final ChannelNewsFragment channelFragment;

    public ShowRefreshTipTask(ChannelNewsFragment fragment) {
        this.channelFragment = fragment;
    }

    @Override
    public void run() {
        ChannelNewsFragment.dispatchFadeOut(channelFragment, channelFragment.tvNewsRefresh, 1000);
    }
}
