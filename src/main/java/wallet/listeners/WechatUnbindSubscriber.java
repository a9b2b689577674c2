/*
 * Handles the reply to a WeChat unbind request. On code 0 it clears the bind flag and nickname in
 * the cached account entity, resets the WeChat row to its unbound hint and confirms with a toast.
 * Any other code shows the server message, and a failure shows a generic toast.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.user.AccountManagerEntity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;

import app.util.ToastUtils;
import rx.Subscriber;

public class WechatUnbindSubscriber extends Subscriber<BaseEntity> {

  private final AccountManageActivity activity;

  public WechatUnbindSubscriber(AccountManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseEntity entity) {
    if (entity.code == 0) {
      // The cached entity may be null if account info has not loaded; the row is reset either way.
      if (activity.accountManagerEntity != null) {
        activity.accountManagerEntity.weixin.is_auth = 0;
        activity.accountManagerEntity.weixin.nick = "";
      }
      if (activity.accountManagerEntity != null && activity.accountManagerEntity.weixin.is_auth == 1) {
        activity.tvWchat.setText(activity.accountManagerEntity.weixin.nick);
      } else {
        activity.tvWchat.setText("");
        activity.tvWchat.setHint("待绑定");
      }
      ToastUtils.showLongText(activity, "微信解绑成功");
    } else {
      ToastUtils.showLongText(activity, entity.message);
    }
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showLongText(activity, "微信解绑失败");
  }

  @Override
  public void onCompleted() {
  }
}
