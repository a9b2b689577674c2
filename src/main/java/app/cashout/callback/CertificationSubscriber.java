/*
 * Handles the reply to an identity certification request. A zero code shows a success toast and
 * finishes with result code 200, passing the certified id card back under "IDCARD_KEY". Any other
 * code shows the server message and keeps the screen open.
 */
package app.cashout.callback;

import android.content.Intent;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cashout.CertificationActivity;

import app.util.ToastUtils;

import rx.Subscriber;

public class CertificationSubscriber extends Subscriber<BaseEntity> {

    public final CertificationActivity activity;
    public final String idCard;

    public CertificationSubscriber(CertificationActivity activity, String idCard) {
        super();
        this.activity = activity;
        this.idCard = idCard;
    }

    public void onNext(BaseEntity baseEntity) {
        if (baseEntity.code == 0) {
            ToastUtils.showShortText(activity, "认证成功");
            Intent intent = new Intent();
            intent.putExtra("IDCARD_KEY", idCard);
            activity.setResult(200, intent);
            activity.finish();
        } else {
            ToastUtils.showShortText(activity, baseEntity.message);
        }
    }

    /**
     * The loading dialog is hidden on completion or on error; onNext never hides it.
     */
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ToastUtils.showShortText(activity, "认证失败");
    }
}
