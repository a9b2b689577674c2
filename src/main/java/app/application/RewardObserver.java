/*
 * Applies a reward-info response from an Rx stream. The server time is updated on every response,
 * and only code 0 passes self_update_reward to TaoApplication. Completion and errors are ignored.
 */
package app.application;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.version.UpdateRewardEntity;
import com.ly.qrb.view.TaoApplication;

import rx.Subscriber;

public class RewardObserver extends Subscriber<BaseEntity<UpdateRewardEntity>> {
    public final TaoApplication application;

    public RewardObserver(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<UpdateRewardEntity> entity) {
        application.setServerTime(entity.server_time);
        // A non-zero code leaves the previously set self-update reward unchanged.
        if (entity.code == 0) {
            application.setSelfUpdateReward(entity.data.self_update_reward);
        }

    }
}
