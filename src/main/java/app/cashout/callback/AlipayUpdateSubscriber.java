/*
 * Handles the reply to an Alipay account update. On a zero code it sets the activity's source to 0
 * and finishes with result code 101, returning the account and real name as the "account" and
 * "realName" extras. Any other code shows the server message and keeps the screen open.
 */
package app.cashout.callback;

import android.content.Intent;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;

import app.util.ToastUtils;

import rx.Subscriber;

public class AlipayUpdateSubscriber extends Subscriber<BaseEntity> {

    public final AlipayAccountActivity activity;
    /**
     * Holds the values as they were sent, so the returned extras do not depend on later edits to
     * the form.
     */
    public final String account;
    public final String realName;

    public AlipayUpdateSubscriber(AlipayAccountActivity activity, String account, String realName) {
        super();
        this.activity = activity;
        this.account = account;
        this.realName = realName;
    }

    public void onNext(BaseEntity entity) {
        if (entity.code == 0) {
            AlipayAccountActivity.setSource(activity, 0);
            Intent intent = new Intent();
            intent.putExtra("account", account);
            intent.putExtra("realName", realName);
            activity.setResult(101, intent);
            activity.finish();
        } else {
            ToastUtils.showShortText(activity, entity.message);
        }
    }

    /**
     * A failure prints the stack trace and shows a busy message. The screen stays open.
     */
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShortText(activity, "系统繁忙，请稍后再试");
    }

    public void onCompleted() {
    }
}
