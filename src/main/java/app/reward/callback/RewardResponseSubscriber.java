/*
 * Receives the result of the new-user reward request started by ExitRewardListener, and works
 * through that listener's activity, dialog and view holder. On a success code with status 1 it
 * shows the amount and adds it to the current user's balance. It then marks the reward as
 * received, saves the user and posts a "cash" UserInfoUpdate.
 */
package app.reward.callback;

import app.util.ConfigStore;
import app.util.ToastUtils;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.NewRewardEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class RewardResponseSubscriber extends Subscriber<BaseEntity<NewRewardEntity>> {
    public final ExitRewardListener listener;

    public RewardResponseSubscriber(ExitRewardListener l) { this.listener = l; }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure closes the reward dialog as well as the loading dialog, after a busy-system
        // toast.
        ToastUtils.showShortText(listener.activity.getApplicationContext(), "系统繁忙，请稍后再试");
        listener.presenter.dismiss();
        listener.activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<NewRewardEntity> newRewardEntityBaseEntity) {
        listener.activity.dismissLoadingDialog();
        if (newRewardEntityBaseEntity != null && newRewardEntityBaseEntity.code == 0) {
            NewRewardEntity data = newRewardEntityBaseEntity.data;
            // A null body, a non-zero code, null data or a status other than 1 only hides the
            // loading dialog.
            if (data != null && data.status == 1) {
                listener.viewHolder.showReward(String.valueOf(data.money), "元现金");
                UserEntity user = listener.activity.app.getCurrentUser();
                user.setBalance(user.getBalance() + newRewardEntityBaseEntity.data.money);
                user.setNew_reward_status(true);
                ConfigStore.getInstance(listener.activity.getApplicationContext()).saveUser(user);
                EventBus.getDefault().post(new UserInfoUpdate(true, "cash"));
            }
        }
    }
}
