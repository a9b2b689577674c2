/*
 * Handles the server's reply to an ad-card reading reward. A successful reply shows a reward
 * toast, adds the reward to the cached user, saves that user through ConfigStore and posts a
 * UserInfoUpdate. Completion and errors are ignored.
 */
package app.reward.callback;

import android.text.TextUtils;

import app.reward.RewardToast;
import app.util.ConfigStore;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.news.AdCardRewardEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.AdCardJumpActivity;

public class AdCardRewardCallback extends rx.Subscriber<BaseEntity<AdCardRewardEntity>> {
    public final AdCardJumpActivity activity;

    public AdCardRewardCallback(AdCardJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(BaseEntity<AdCardRewardEntity> entity) {
        // A nonzero code or missing data ends here, with no toast and no change to the user.
        if (entity.code != 0 || entity.data == null) {
            return;
        }
        int gold = entity.data.reward;
        String type = entity.data.reward_type;
        // The same gold value is shown in the toast and credited below, so the two always agree.
        RewardToast rewardToast = RewardToast.create(activity.activity, gold, 1, "阅读文章奖励");
        rewardToast.setOffsets(17, 0, 0);
        rewardToast.show();
        // 领取奖励成功后，更新到本地
        UserEntity newUser = activity.app.getCurrentUser();
        // A "coin" reward goes to coin, any other type to cash, as the UserInfoUpdate tells.
        if (TextUtils.equals("coin", type)) {
            newUser.setCoin(newUser.getCoin() + gold);
        } else {
            newUser.setBalance(newUser.getBalance() + gold);
        }
        ConfigStore.getInstance(activity.activity).saveUser(newUser);
        // The event names "coin" or "cash" to match whichever field was changed above.
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true, TextUtils.equals("coin", type) ? "coin" : "cash"));
    }
}
