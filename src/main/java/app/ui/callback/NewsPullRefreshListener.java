/*
 * Handles the two refresh gestures of the channel news list. A normal pull reloads the news, while
 * a floating refresh only reloads the parent's task list and ends the spinner after 500 ms.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.ChannelNewsFragment;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.ly.qrb.widget.refreshRecycleview.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

/**
 * 下拉刷新
 */
public class NewsPullRefreshListener implements PullToRefreshView.OnRefreshListener {

    public final ChannelNewsFragment channelFragment;

    public NewsPullRefreshListener(ChannelNewsFragment channelFragment) {
        this.channelFragment = channelFragment;
    }

    @Override
    public void onFloatRefresh() {
        MobclickAgent.onEvent(channelFragment.attachedContext, "shouyexuanfu");

        // The parent must be a TopNewsFragment, or this cast throws.
        TopNewsFragment parentFragment = ((TopNewsFragment) channelFragment.getParentFragment());
        parentFragment.fetchTaskList();

        channelFragment.mPullToRefreshView.postDelayed(new StopRefreshTask(this), 500);
    }

    @Override
    public void onRefresh() {
        channelFragment.refreshNews(true, true);
    }
}
