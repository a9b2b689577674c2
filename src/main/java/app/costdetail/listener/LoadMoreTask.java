/*
 * Sets the footer after a reward-log page has loaded. RewardLogSubscriber posts it 200 ms later,
 * so it reads page counters that subscriber has already advanced.
 */
package app.costdetail.listener;

import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;

/**
 * Updates the list footer after a page of reward log has been loaded.
 */
public class LoadMoreTask implements Runnable {
    public final RewardLogSubscriber callback;

    public LoadMoreTask(RewardLogSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // While pages remain, the footer keeps its loading state; once page passes the total, the
        // end footer is shown only for a load-more request, never after the first load.
        if (callback.fragment.page <= callback.fragment.initialPage) {
            FooterHelper.setFooterState(callback.fragment.activity, callback.fragment.mRecyclerView, 14, LoadingFooter.State.Loading, null);
        } else {
            if (callback.loadMore) {
                FooterHelper.setFooterState(callback.fragment.activity, callback.fragment.mRecyclerView, 14, LoadingFooter.State.TheEnd, null);
            }
        }
    }
}
