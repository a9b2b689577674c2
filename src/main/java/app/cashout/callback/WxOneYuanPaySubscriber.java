/*
 * Handles the reply to a one-yuan withdrawal. On a zero code it shows a success dialog built from
 * the reply's data, takes 1 off the stored balance, saves the user and posts a UserInfoUpdate
 * event. Other codes and errors only show a toast.
 */
package app.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.cashout.WxOneYuanActivity;

import app.dialog.SuccessDialog;
import app.util.ConfigStore;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class WxOneYuanPaySubscriber extends Subscriber<BaseEntity> {

    public final WxOneYuanActivity activity;

    public WxOneYuanPaySubscriber(WxOneYuanActivity activity) {
        super();
        this.activity = activity;
    }

    public void onNext(BaseEntity entity) {
        if (entity.code == 0) {
            // The data is cast to String, so a reply carrying any other type throws
            // ClassCastException.
            SuccessDialog successDialog = new SuccessDialog(activity, (String) entity.data);
            successDialog.setSureListener(new ConfirmDialogCallback(this, successDialog));
            if (!activity.isFinishing()) {
                successDialog.show();
            }
            UserEntity userEntity = activity.app.getUserEntity();
            // Example: a balance of 5.0 becomes 4.0 locally, without waiting for a value from the
            // server.
            userEntity.setBalance((userEntity.getBalance() - 1.0f));
            ConfigStore.getInstance(activity).saveUser(userEntity);
            EventBus.getDefault().post(new UserInfoUpdate(true, "cash"));
        } else {
            ToastUtils.showShortText(activity, entity.message);
        }
    }

    public void onCompleted() {

    }

    public void onError(Throwable e) {
        ToastUtils.showShortText(activity, "系统繁忙，请稍后再试");
    }
}
