/*
 * Handles the reply to cancelling the account after WeChat verification. Only a non-null reply
 * with code 0 and non-null data shows the success dialog. Any other reply shows the server
 * message, or a fixed failure text when the reply is null.
 */
package app.ui.cancelaccount;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cancelAccount.CancelAccountWxVerifyActivity;

import com.blankj.utilcode.util.ToastUtils;

import rx.Subscriber;

/**
 * 微信验证注销账号的结果处理
 */
public class CancelAccountWxSubscriber extends Subscriber<BaseEntity> {
    public final CancelAccountWxVerifyActivity activity;

    public CancelAccountWxSubscriber(CancelAccountWxVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        if (baseEntity != null && baseEntity.code == 0 && baseEntity.data != null) {
            CancelAccountWxVerifyActivity.invokeShowSuccessDialog(activity);
        } else {
            ToastUtils.showLong(baseEntity != null ? baseEntity.message : "注销失败");
        }
    }

    /**
     * Errors are shown to the user as a toast.
     */
    @Override
    public void onError(Throwable e) {
        // The throwable's own message is not included in the toast.
        ToastUtils.showLong("注销失败");
    }

    @Override
    public void onCompleted() {

    }
}
