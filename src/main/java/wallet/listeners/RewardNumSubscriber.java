/*
 * When the reward request returns code 0, opens the reward dialog with the returned data and
 * disables btnReceiveReward so it can't be pressed again. Other codes and errors leave the screen
 * unchanged.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.view.activity.wallet.ShouTuActivity;

import rx.Subscriber;

public class RewardNumSubscriber extends Subscriber<BaseEntity<RewardNumEntity>> {

    public final ShouTuActivity activity;

    public RewardNumSubscriber(ShouTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<RewardNumEntity> data) {
        if (data.code == 0) {
            ShouTuActivity.openRewardDialog(activity, data.data);
            activity.btnReceiveReward.setEnabled(false);
        }
    }
}
