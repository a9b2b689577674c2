/*
 * Handles the SMS-code request response for WChatLoginActivity. Codes 0 and 107 start the
 * countdown timer. Every other code, and any error, re-enables the get-code buttons so the user
 * can retry, after showing a toast or an account warning.
 */
package app.ui.login;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;

import app.util.ToastUtils;

import rx.Subscriber;

public class LoginCodeSubscriber extends Subscriber<BaseEntity> {

    public final WChatLoginActivity activity;

    public LoginCodeSubscriber(WChatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ToastUtils.showShortText(activity, "验证码获取失败");
        // Cancelling the timer and restoring all three button states lets another code be
        // requested.
        activity.countDownTimer.cancel();
        activity.btnGetCode.setClickable(true);
        activity.btnGetCode.setEnabled(true);
        activity.btnGetCodeBack.setEnabled(true);
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        // The server time is stored before the code is checked, so it is updated even when the
        // request fails.
        activity.app.setServerTime(baseEntity.server_time);
        switch (baseEntity.code) {
            case 0:
            case 107:
                // The buttons are left as they are in this branch.
                activity.countDownTimer.start();
                break;
            case 104:
                ToastUtils.showShortText(activity, "您输入的手机号格式有误");
                activity.btnGetCode.setClickable(true);
                activity.btnGetCode.setEnabled(true);
                activity.btnGetCodeBack.setEnabled(true);
                break;
            case 109:
            case 142:
                // Codes 109 and 142 show the server message through showAccountWarning rather than
                // a toast.
                activity.showAccountWarning(baseEntity.message);
                activity.btnGetCode.setClickable(true);
                activity.btnGetCode.setEnabled(true);
                activity.btnGetCodeBack.setEnabled(true);
                break;
            default:
                ToastUtils.showShortText(activity, baseEntity.message);
                activity.btnGetCode.setClickable(true);
                activity.btnGetCode.setEnabled(true);
                activity.btnGetCodeBack.setEnabled(true);
                break;
        }
    }
}
