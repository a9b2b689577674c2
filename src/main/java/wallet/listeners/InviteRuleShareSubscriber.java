package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.SharePyqMsgEntity;
import com.ly.qrb.view.activity.wallet.InviteRuleActivity;

import rx.Subscriber;

/**
 * Keeps the share texts of the reply; one of them prefixes the Moments and QZone shares.
 * Other codes and errors keep the previous list.
 */
public class InviteRuleShareSubscriber extends Subscriber<BaseEntity<SharePyqMsgEntity>> {

  private final InviteRuleActivity activity;

  public InviteRuleShareSubscriber(InviteRuleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(BaseEntity<SharePyqMsgEntity> data) {
    if (data.code == 0 && data.data != null) {
      InviteRuleActivity.setPics(activity, data.data.share_balance_msg);
    }
  }
}
