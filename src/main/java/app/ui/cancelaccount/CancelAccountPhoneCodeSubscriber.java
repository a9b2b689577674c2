package app.ui.cancelaccount;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cancelAccount.CancelAccountPhoneNumVerifyActivity;

import com.blankj.utilcode.util.ToastUtils;

import rx.Subscriber;

/**
 * 手机号验证注销账号的结果处理
 */
public class CancelAccountPhoneCodeSubscriber extends Subscriber<BaseEntity> {

    public final CancelAccountPhoneNumVerifyActivity activity;

    public CancelAccountPhoneCodeSubscriber(CancelAccountPhoneNumVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        // Success needs both code 0 and a non-null data payload. Anything else shows the server
        // message, or a generic failure text when there is no response entity.
        if (baseEntity != null && baseEntity.code == 0 && baseEntity.data != null) {
            CancelAccountPhoneNumVerifyActivity.invokeShowSuccessDialog(activity);
        } else {
            ToastUtils.showLong(baseEntity != null ? baseEntity.message : "注销失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable's message is appended as is, so a null message prints as "null".
        ToastUtils.showLong("注销失败 " + throwable.getMessage());
    }

    @Override
    public void onCompleted() {

    }
}
