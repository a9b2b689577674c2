/*
 * Handles the reply to a verification-code request on the bind mobile screen, driving the
 * activity's countdown timer and its get-code buttons. Codes 0 and 107 start the timer. Every
 * other code, and any stream error, shows a toast and re-enables btnGetCode and btnGetCodeBack so
 * the user can ask again. Both onCompleted and onError close the loading dialog.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;

import app.util.ToastUtils;
import rx.Subscriber;

public class GetCodeSubscriber extends Subscriber<BaseEntity> {

    public final BindMobileActivity activity;

    public GetCodeSubscriber(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ToastUtils.showShortText(activity, "\u9a8c\u8bc1\u7801\u83b7\u53d6\u5931\u8d25");

        // 停止计时器
        BindMobileActivity.getTimer(activity).cancel();
        // 恢复获取验证码按钮
        activity.btnGetCode.setClickable(true);
        activity.btnGetCode.setEnabled(true);
        activity.btnGetCodeBack.setEnabled(true);
    }

    @Override
    public void onNext(BaseEntity data) {
        // Server time is recorded for every reply code.
        activity.app.setServerTime(data.server_time);
        switch (data.code) {
            case 0:
            // Code 107 counts as success: the countdown starts and the buttons stay as they are.
            case 107:
                BindMobileActivity.getTimer(activity).start();
                break;
            case 104:
                ToastUtils.showShortText(activity, "\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
                activity.btnGetCode.setClickable(true);
                activity.btnGetCode.setEnabled(true);
                activity.btnGetCodeBack.setEnabled(true);
                break;
            // Code 109 is handled the same way as the default branch: the server's message, then
            // the buttons are re-enabled.
            case 109:
                ToastUtils.showShortText(activity, data.message);
                activity.btnGetCode.setClickable(true);
                activity.btnGetCode.setEnabled(true);
                activity.btnGetCodeBack.setEnabled(true);
                break;
            default:
                ToastUtils.showShortText(activity, data.message);
                activity.btnGetCode.setClickable(true);
                activity.btnGetCode.setEnabled(true);
                activity.btnGetCodeBack.setEnabled(true);
                break;
        }
    }
}
