/*
 * Handles the server's reply to a WeChat bind request started with the WxEntity it holds. Code 0
 * marks the account as bound in the activity's cached entity and on screen, saves the new nickname
 * and icon into the stored user and posts a UserInfoUpdate event. Code 1 offers a switch to phone
 * binding through a dialog when the app allows it. Other codes and failures show a toast.
 */
package wallet.listeners;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.AccountManagerEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.ly.qrb.view.dialog.CommonDialog;

import app.util.ConfigStore;
import app.util.ToastUtils;
import rx.Subscriber;

public class WechatBindSubscriber extends Subscriber<BaseEntity> {

  /**
   * Protected, so BindPhoneConfirmListener in this package can read the activity and the WeChat
   * data.
   */
  protected final AccountManageActivity activity;
  protected final WxEntity entity;

  public WechatBindSubscriber(AccountManageActivity activity, WxEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  @Override
  public void onNext(BaseEntity entity) {
    switch (entity.code) {
      case 0:
        if (activity.accountManagerEntity != null) {
          activity.accountManagerEntity.weixin.is_auth = 1;
          activity.accountManagerEntity.weixin.nick = this.entity.name;
        }
        if (activity.accountManagerEntity == null || activity.accountManagerEntity.weixin.is_auth == 1) {
          activity.tvWchat.setText(this.entity.name);
          activity.tvWchat.setCompoundDrawables(null, null, null, null);
        } else {
          activity.tvWchat.setText("");
          activity.tvWchat.setHint("待绑定");
        }
        activity.app.setBindState(1);
        UserEntity newEntity = activity.app.getCurrentUser();
        // The stored user is updated only when a current user exists; the event and the success
        // toast follow either way.
        if (newEntity != null) {
        newEntity.setNick_name(this.entity.name);
        newEntity.setIcon(this.entity.iconurl);
        ConfigStore.getInstance(activity.getApplicationContext()).saveUser(newEntity);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true, ""));
        ToastUtils.showLongText(activity, "微信绑定成功");
        break;
      case 1:
        // Code 1 opens the dialog only if canSwitchToPhone allows it; otherwise the server message
        // is shown as for any other code.
        if (activity.app.canSwitchToPhone()) {
          CommonDialog dialog = new CommonDialog(activity);
          dialog.setMessage(activity.getResources().getString(R.string.phone_already_regist))
              .setSureButton(activity.getResources().getString(R.string.use_phone), new BindPhoneConfirmListener(this, dialog))
              .setCancelButton(activity.getResources().getString(R.string.cancel), new BindPhoneCancelListener(this, dialog))
              .show();
        } else {
          ToastUtils.showLongText(activity, entity.message);
        }
        break;
      default:
        ToastUtils.showLongText(activity, entity.message);
        break;
    }
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showLongText(activity, "微信绑定失败");
  }

  @Override
  public void onCompleted() {
  }
}
