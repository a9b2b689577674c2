/*
 * Ends the pull-to-refresh spinner; NewsPullRefreshListener posts it 500 ms after a floating
 * refresh.
 */
package app.ui.callback;

public class StopRefreshTask implements Runnable {

    public final NewsPullRefreshListener owner;

    public StopRefreshTask(NewsPullRefreshListener newsPullRefreshListener) {
        this.owner = newsPullRefreshListener;
    }

    @Override
    public void run() {
        owner.channelFragment.mPullToRefreshView.setRefreshing(false);
    }
}
