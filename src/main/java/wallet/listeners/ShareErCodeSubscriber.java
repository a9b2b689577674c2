/*
 * Subscribes to a request from ShareErCodeActivity. A failure only prints its stack trace, and no
 * reply field is read, so the screen's state does not depend on the result.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;

import rx.Subscriber;

public class ShareErCodeSubscriber extends Subscriber<BaseEntity> {

    public final ShareErCodeActivity activity;

    public ShareErCodeSubscriber(ShareErCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(BaseEntity data) {
        switch (data.code) {
            case 0:
                break;
            default:
                break;
        }
    }
}
