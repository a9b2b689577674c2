/*
 * Handles the invite-code response for InviteCodeTaskActivity. The server time is refreshed from
 * each response. Code 0 returns result 13 to the caller and finishes, and any other code shows the
 * server message in tvInviteResult.
 */
package app.ui.login;

import android.view.View;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.InviteRewardEntity;
import com.ly.qrb.view.activity.login.InviteCodeTaskActivity;

import app.util.AnalyticsLogger;

import rx.Subscriber;

public class InviteCodeTaskSubscriber extends Subscriber<BaseEntity<InviteRewardEntity>> {

    public final InviteCodeTaskActivity activity;

    public InviteCodeTaskSubscriber(InviteCodeTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<InviteRewardEntity> baseEntity) {
        activity.app.setServerTime(baseEntity.server_time);
        if (baseEntity.code == 0) {
            // The result must be set before finish so the calling activity receives 13 instead of
            // the default canceled result.
            activity.setResult(13);
            activity.finish();
            AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "code", 2, "-1", -1);
        } else {
            activity.tvInviteResult.setVisibility(View.VISIBLE);
            activity.tvInviteResult.setText(baseEntity.message);
        }
    }

}
