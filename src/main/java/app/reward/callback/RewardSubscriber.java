/*
 * Grants the reading reward returned for a notification's content page. A coin reward shows a
 * RewardToast and adds to the user's coin count; any other reward type shows a CashToast and adds
 * to the balance. In both cases the updated user is saved through ConfigStore, and a
 * UserInfoUpdate event tells listeners which value changed.
 */
package app.reward.callback;

import android.text.TextUtils;
import android.view.Gravity;

import app.reward.CashToast;
import app.reward.RewardToast;
import app.util.ConfigStore;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.NotificationContentActivity;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class RewardSubscriber extends Subscriber<BaseEntity<RewardEntity>> {

    public final NotificationContentActivity activity;

    public RewardSubscriber(NotificationContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<RewardEntity> entity) {
        if (entity.code == 0) {
            // A null reward or an amount of 0 skips everything, including the toast, so nothing is
            // saved or posted.
            if (entity.data.reward != null && entity.data.reward.num != 0) {
                UserEntity user = activity.app.getCurrentUser();
                RewardNumEntity numEntity = entity.data.reward;
                if (TextUtils.equals("coin", numEntity.reward_type)) {
                    // The amount is cast to int for both the toast and the coin total; a num of 30
                    // shows 30 and raises the coin count by 30.
                    RewardToast rewardToast = RewardToast.create(activity, (int) numEntity.num, 1, activity.getString(R.string.read_reward));
                    rewardToast.setOffsets(Gravity.CENTER, 0, 0);
                    rewardToast.show();

                    user.setCoin(user.getCoin() + (int) numEntity.num);
                    ConfigStore.getInstance(activity).saveUser(user);
                    EventBus.getDefault().post(new UserInfoUpdate(true, "coin"));
                } else {
                    CashToast cashToast = CashToast.create(activity, numEntity.num + "", 1, activity.getString(R.string.read_reward));
                    cashToast.setGravity(Gravity.CENTER, 0, 0);
                    cashToast.show();

                    user.setBalance(user.getBalance() + numEntity.num);
                    ConfigStore.getInstance(activity).saveUser(user);
                    EventBus.getDefault().post(new UserInfoUpdate(true, "cash"));

                }
            }
        }

    }

    /**
     * Errors and completion take no action, so a failed request leaves the user unchanged and
     * shows no message.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
