/*
 * Runnable that, from whatever thread runs it, hands a HideRefreshTask for itself to the channel
 * fragment activity's UI thread.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.ChannelNewsFragment;

public class ChannelRefreshTask implements Runnable{
    public final ChannelNewsFragment channelFragment;

    public ChannelRefreshTask(ChannelNewsFragment channelNewsFragment) {
        this.channelFragment = channelNewsFragment;
    }

    @Override
    public void run() {

        channelFragment.activity.runOnUiThread(new HideRefreshTask(this));

    }
}
