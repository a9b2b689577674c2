/*
 * Handles the invite-code submission response for InviteCodeActivity. Every emitted response
 * updates the app's server time. Code 0 closes the screen through onBackPressed and logs an event,
 * and any other code shows the server message in the hint text.
 */
package app.ui.login;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.InviteRewardEntity;
import com.ly.qrb.view.activity.login.InviteCodeActivity;

import app.util.AnalyticsLogger;

import rx.Subscriber;

public class InviteCodeSubscriber extends Subscriber<BaseEntity<InviteRewardEntity>> {

    public final InviteCodeActivity activity;

    public InviteCodeSubscriber(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Errors only close the loading dialog, and no message is shown.
        activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<InviteRewardEntity> baseEntity) {
        activity.app.setServerTime(baseEntity.server_time);
        if (baseEntity.code == 0) {
            activity.onBackPressed();
            AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "code", 1, "-1", -1);
        } else {
            activity.tvInviteHint.setText(baseEntity.message);
        }
    }

}
