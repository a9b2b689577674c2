/*
 * Receives the list of share lines used by the WEIXIN_CIRCLE and QZONE branches of
 * ShareClickListener. On code 0, a non-empty list replaces activity.picUrls. An empty or null
 * list, another code, or an error leaves the previous value in place.
 */
package app.ui.active;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.SharePyqMsgEntity;
import com.ly.qrb.view.activity.active.ActivieActivity;

import rx.Subscriber;

public class SharePyqSubscriber extends Subscriber<BaseEntity<SharePyqMsgEntity>> {

    public final ActivieActivity activity;

    public SharePyqSubscriber(ActivieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<SharePyqMsgEntity> entity) {
        if (entity.code == 0) {
            if (entity.data.share_balance_msg != null && entity.data.share_balance_msg.size() != 0) {
                activity.picUrls = entity.data.share_balance_msg;
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }
}
