/*
 * Applies one reward-log response to the cost-detail fragment. A successful page is added to the
 * adapter and advances the page counters; other results change the footer or the status view. The
 * isLoading flag is cleared on both data and error, so the scroll listener can request again.
 */
package app.costdetail.listener;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.rewardlog.RewardLogEntity;
import com.ly.qrb.view.exception.EmptyException;
import com.ly.qrb.view.fragment.costdetail.CostDetailFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;
import app.util.ToastUtils;

import rx.Subscriber;

public class RewardLogSubscriber extends Subscriber<BaseEntity<RewardLogEntity>> {
    public final CostDetailFragment fragment;
    public final boolean loadMore;

    public RewardLogSubscriber(CostDetailFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(BaseEntity<RewardLogEntity> rewardLog) {
        fragment.isLoading = false;
        if (rewardLog.code == 0) {
            if (rewardLog.data == null || rewardLog.data.reward_log.size() == 0) {
                // Throwing ends the stream with an error; onError shows the empty view only when
                // the error message is "data empty".
                throw new EmptyException();
            }
            FooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
            fragment.adapter.addEntities(rewardLog.data.reward_log);
            // A total_page of 0 is stored as 1, so the page bound that the scroll listener and
            // LoadMoreTask compare against is never 0.
            fragment.initialPage = rewardLog.data.total_page == 0 ? 1 : rewardLog.data.total_page;
            fragment.page++;
            // The footer update waits 200 ms and reads page after the increment above.
            fragment.mRecyclerView.postDelayed(new LoadMoreTask(this), 200);
        } else if (rewardLog.code == 142) {
            // For code 142 the app logs out and shows the server's message as a long toast;
            // neither the footer nor the list changes.
            fragment.app.logout();
            ToastUtils.showLongText(fragment.activity, rewardLog.message);
        } else {
            // Any other code shows the network-error footer with loadMoreClickListener attached,
            // so a tap retries the load.
            FooterHelper.setFooterState(fragment.activity, fragment.mRecyclerView, 14, LoadingFooter.State.NetWorkError, fragment.loadMoreClickListener);
        }
    }

    @Override
    public void onCompleted() {
        if (fragment.mMultipleStatusView.getViewStatus() != 0) {
            fragment.mMultipleStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.isLoading = false;
        // Failures while switching the status view are caught and printed, so error handling
        // cannot throw again.
        try {
            if ("data empty".equals(e.getMessage())) {
                fragment.mMultipleStatusView.showEmpty();
            } else {
                fragment.mMultipleStatusView.showError();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
