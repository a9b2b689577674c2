/*
 * Retries the news load on click. The loading view is shown first, then the fragment is told it is
 * visible again, and an analytics event is logged.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.fragment.ChannelNewsFragment;
import com.umeng.analytics.MobclickAgent;

public class NewsRefreshClickListener implements View.OnClickListener {

    public final ChannelNewsFragment channelFragment;

    public NewsRefreshClickListener(ChannelNewsFragment channelFragment) {
        this.channelFragment = channelFragment;
    }

    @Override
    public void onClick(View view) {
        channelFragment.multipleStatusView.showLoading();
        channelFragment.onVisibilityChanged(true);
        MobclickAgent.onEvent(channelFragment.attachedContext, "xinwenxialashuaxin");
    }
}
