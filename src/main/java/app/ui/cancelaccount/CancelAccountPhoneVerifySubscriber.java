/*
 * Handles the reply to requesting the SMS code for account cancellation. Codes 0 and 107 keep the
 * get-code button disabled and start the countdown. Codes 104, 109 and any other code show a
 * message and re-enable the button. Completion and errors both dismiss the loading dialog, and an
 * error also shows a toast and re-enables the button.
 */
package app.ui.cancelaccount;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cancelAccount.CancelAccountPhoneNumVerifyActivity;

import com.blankj.utilcode.util.ToastUtils;

import rx.Subscriber;

/**
 * 获取注销短信验证码的结果处理
 */
public class CancelAccountPhoneVerifySubscriber extends Subscriber<BaseEntity> {

    public final CancelAccountPhoneNumVerifyActivity activity;

    public CancelAccountPhoneVerifySubscriber(CancelAccountPhoneNumVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        // Server time is recorded first, whatever the code.
        activity.app.setServerTime(baseEntity.server_time);
        switch (baseEntity.code) {
            case 0:
            case 107:
                activity.btnMobileLoginGetAuthcode.setEnabled(false);
                CancelAccountPhoneNumVerifyActivity.invokeStartCountdown(activity);
                break;
            case 104:
                ToastUtils.showShort("您输入的手机号格式有误");
                activity.btnMobileLoginGetAuthcode.setEnabled(true);
                break;
            // Code 109 behaves the same as the default branch: it shows the server message and
            // re-enables the button.
            case 109:
                ToastUtils.showShort(baseEntity.message);
                activity.btnMobileLoginGetAuthcode.setEnabled(true);
                break;
            default:
                ToastUtils.showShort(baseEntity.message);
                activity.btnMobileLoginGetAuthcode.setEnabled(true);
                break;
        }
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ToastUtils.showShort("验证码获取失败");
        activity.btnMobileLoginGetAuthcode.setEnabled(true);

    }
}
