/*
 * Loads one page of the ranking list into PaiHangActivity. Each response first updates the server
 * time, then either marks the footer as a network error, throws for an empty page, or fills the
 * header and members and advances paging. onError picks the empty or error view by the exception
 * message, and onCompleted shows the content.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.ranklist.RankMemberListEntity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.exception.EmptyException;
import com.ly.qrb.view.exception.RequestException;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;
import rx.Subscriber;

public class RankListSubscriber extends Subscriber<BaseEntity<RankMemberListEntity>> {

  private final PaiHangActivity activity;

  public RankListSubscriber(PaiHangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseEntity<RankMemberListEntity> weRedRainRankListEntity) {
    activity.app.setServerTime(weRedRainRankListEntity.server_time);

    if (weRedRainRankListEntity.code != 0) {
      FooterHelper.setFooterState(activity, activity.mRecyclerView, 14,
        LoadingFooter.State.NetWorkError, activity.clickListener);
      // Throwing here stops the method before paging changes, so pageNo is not advanced for this
      // response.
      throw new RequestException();
    }

    if (weRedRainRankListEntity.data.rankList == null || weRedRainRankListEntity
      .data.rankList.size() == 0) {
      throw new EmptyException();
    } else {
      activity.adapter.updateHeader(weRedRainRankListEntity.data.my_total_cash, weRedRainRankListEntity.data.my_order_index);
      activity.adapter.appendMembers(weRedRainRankListEntity.data.rankList);
    }
    // A total_page of 0 is stored as 1, so pageSize stays at least one; e.g. 0 gives 1 and 5 gives
    // 5.
    activity.pageSize = weRedRainRankListEntity.data.total_page == 0 ? 1 : weRedRainRankListEntity.data.total_page;
    activity.pageNo++;
    FooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
  }

  @Override
  public void onError(Throwable e) {
    try {
      // Status 0 is left as it is; any other status becomes the empty view when the message is
      // exactly "data empty", and the error view otherwise.
      if (activity.mMultipleStatusView.getViewStatus() != 0) {
        if ("data empty".equals(e.getMessage())) {
          activity.mMultipleStatusView.showEmpty();
        } else {
          activity.mMultipleStatusView.showError();
        }
      }
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  @Override
  public void onCompleted() {
    activity.mMultipleStatusView.showContent();
  }
}
