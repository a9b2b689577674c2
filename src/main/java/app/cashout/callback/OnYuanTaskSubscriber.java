/*
 * Loads the one-yuan task data into the activity's adapter and switches the status view.
 * Completion shows the content and hides the loading dialog. An error hides the dialog and shows
 * an empty or error state.
 */
package app.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.OnYuanTaskEntity;
import com.ly.qrb.view.activity.cashout.WxOneYuanActivity;
import com.ly.qrb.view.exception.EmptyException;

import rx.Subscriber;

public class OnYuanTaskSubscriber extends Subscriber<BaseEntity<OnYuanTaskEntity>> {

    public final WxOneYuanActivity activity;

    public OnYuanTaskSubscriber(WxOneYuanActivity activity) {
        super();
        this.activity = activity;
    }

    public void onNext(BaseEntity<OnYuanTaskEntity> entity) {
        if (entity.code == 0) {
            if (entity.data == null) {
                // Throwing from onNext makes RxJava deliver this exception to onError, which picks
                // the empty state when the message is "data empty".
                throw new EmptyException();
            }
            activity.adapter.setTaskEntity(entity.data);
        }
    }

    public void onCompleted() {
        activity.mMultipleStatusView.showContent();
        activity.dismissLoadingDialog();
    }

    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        // While the status view reports state 0, an error leaves that view unchanged.
        if (activity.mMultipleStatusView.getViewStatus() != 0) {
            if ("data empty".equals(e.getMessage())) {
                activity.mMultipleStatusView.showEmpty();
            } else {
                activity.mMultipleStatusView.showError();
            }
        }
    }
}
