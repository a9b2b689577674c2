/*
 * Handles the reply to the revoke request sent by AlipayVerifyClickListener, and reaches the
 * activity through that listener. Every outcome first hides the loading dialog. Success clears the
 * real name, id card and account fields and sets the activity's source to 1. A non-zero code shows
 * the server message instead.
 */
package app.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;

import app.util.ToastUtils;

import rx.Subscriber;

public class AlipaySaveSubscriber extends Subscriber<BaseEntity> {

    public final AlipayVerifyClickListener verifyTask;

    public AlipaySaveSubscriber(AlipayVerifyClickListener verifyTask) {
        super();
        this.verifyTask = verifyTask;
    }

    @Override
    public void onNext(BaseEntity entity) {
        verifyTask.activity.dismissLoadingDialog();
        // A null reply only hides the dialog and shows no toast.
        if (entity != null) {
            if (entity.code == 0) {
                verifyTask.activity.edRealName.setText("");
                verifyTask.activity.edIdcard.setText("");
                verifyTask.activity.edAccount.setText("");
                AlipayAccountActivity.setSource(verifyTask.activity, 1);
            } else {
                ToastUtils.showShortText(verifyTask.activity.getApplicationContext(), entity.message);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        verifyTask.activity.dismissLoadingDialog();
        ToastUtils.showShortText(verifyTask.activity.getApplicationContext(), "系统繁忙，请稍后再试");
    }

    @Override
    public void onCompleted() {
    }
}
