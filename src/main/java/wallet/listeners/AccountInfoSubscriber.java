/*
 * Receives the account-info response and writes it into the account screen's phone row and WeChat
 * row. The loading dialog is dismissed in both onError and onCompleted, so it closes however the
 * request ends.
 */
package wallet.listeners;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.user.AccountManagerEntity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;

import rx.Subscriber;

public class AccountInfoSubscriber extends Subscriber<BaseEntity<AccountManagerEntity>> {

  private final AccountManageActivity activity;

  public AccountInfoSubscriber(AccountManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseEntity<AccountManagerEntity> entity) {
    // A nonzero code leaves the activity's cached entity and both rows as they were.
    if (entity.code == 0) {
      activity.accountManagerEntity = entity.data;
      if (!TextUtils.isEmpty(entity.data.mobile)) {
        activity.tvPhone.setText(entity.data.mobile);
        // The row's tag records whether a phone is bound: true in this branch, false in the other.
        activity.rlPhone.setTag(true);
        activity.tvPhone.setCompoundDrawables(null, null, null, null);
      } else {
        activity.rlPhone.setTag(false);
        activity.tvPhone.setText("");
      }
      if (entity.data.weixin.is_auth == 1) {
        activity.tvWchat.setText(entity.data.weixin.nick);
        activity.tvWchat.setCompoundDrawables(null, null, null, null);
      } else {
        activity.tvWchat.setText("");
        activity.tvWchat.setHint("待绑定");
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    activity.dismissLoadingDialog();

  }

  @Override
  public void onCompleted() {
    activity.dismissLoadingDialog();
  }
}
