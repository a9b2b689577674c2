/*
 * Loads one page of the ShouTu list into the activity's adapter and advances the paging state that
 * the activity shares with its next request. Page 1 clears the adapter first, each successful page
 * raises pageNo, and pageSize takes the server's page count. Failures set the footer to a
 * network-error state wired to activity.clickListener.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.ranklist.RankTuDiListEntity;
import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.ly.qrb.view.exception.RequestException;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;
import rx.Subscriber;

public class ShouTuListSubscriber extends Subscriber<BaseEntity<RankTuDiListEntity>> {

    public final ShouTuActivity activity;

    public ShouTuListSubscriber(ShouTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.multipleStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        activity.multipleStatusView.showContent();
        FooterHelper.setFooterState(ShouTuActivity.getHostActivity(this.activity), activity.mRecyclerView, 14, LoadingFooter.State.NetWorkError, activity.clickListener);
    }

    @Override
    public void onNext(BaseEntity<RankTuDiListEntity> data) {
        if (data.code == 0) {
            // On page 1 the old items are cleared before appending, so the first page replaces the
            // list.
            if (activity.pageNo == 1)
                activity.adapter.clearItems();
            activity.adapter.appendItems(data.data.rankList);
            // A total_page of 0 is stored as 1, so an empty result still counts as one page.
            activity.pageSize = data.data.total_page == 0 ? 1 : data.data.total_page;
            // The button is enabled only for a positive total, e.g. 0.5 enables it and 0.0
            // disables it.
            activity.btnReceiveReward.setEnabled(data.data.total_wait_reward > 0.0);
            activity.pageNo++;
            FooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
        } else {
            FooterHelper.setFooterState(ShouTuActivity.getHostActivity(this.activity), activity.mRecyclerView, 14, LoadingFooter.State.NetWorkError, activity.clickListener);
            // The footer is set before the throw, because the exception ends onNext.
            throw new RequestException();
        }
    }
}
