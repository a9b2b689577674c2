/*
 * Copies the share texts from a code-0 reply into the activity's shareTexts field. Any other code,
 * or an error, keeps the previous value.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.SharePyqMsgEntity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;

import rx.Subscriber;

public class SharePyqSubscriber extends Subscriber<BaseEntity<SharePyqMsgEntity>> {

    public final ShareErCodeActivity activity;

    public SharePyqSubscriber(ShareErCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<SharePyqMsgEntity> data) {
        if (data.code == 0) {
            activity.shareTexts = data.data.share_balance_msg;
        }
    }
}
