/*
 * Handles the server's answer to a video reward claim. On success it shows a reward toast, credits
 * the cached user and tells listeners which balance changed. Errors and completion are ignored, so
 * a failed claim changes nothing on screen.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.Gravity;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.news.AdCardRewardEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

import app.reward.RewardToast;
import app.util.ConfigStore;
import rx.Subscriber;

public class AdRewardSubscriber extends Subscriber<BaseEntity<AdCardRewardEntity>> {

    public final ChannelNewsFragment channelFragment;

    public AdRewardSubscriber(ChannelNewsFragment channelFragment) {
        this.channelFragment = channelFragment;
    }

    @Override
    public void onNext(BaseEntity<AdCardRewardEntity> entity) {
        // Ignores failed answers and answers without data. The reward is shown first, then added
        // to the locally cached coin or cash balance, which is saved.
        if (entity.code != 0 || entity.data == null) {
            return;
        }
        int num = entity.data.reward;
        String reward_type = entity.data.reward_type;

        RewardToast toast = RewardToast.create(
                channelFragment.attachedContext, num, 1, "观看视频奖励");
        toast.setOffsets(Gravity.CENTER, 0, 0);
        toast.show();
        UserEntity userEntity = channelFragment.app.getCurrentUser();
        // Only the exact type "coin" credits coins; any other type, including null, is added to
        // the cash balance.
        if (TextUtils.equals("coin", reward_type)) {
            userEntity.setCoin(userEntity.getCoin() + num);
        } else {
            userEntity.setBalance(userEntity.getBalance() + num);
        }
        // Saving after the change keeps the stored user in step with the cached one.
        ConfigStore
                .getInstance(channelFragment.attachedContext)
                .saveUser(userEntity);
        // The event names the balance that changed, "coin" or else "cash", matching the branch
        // taken above.
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true,
                TextUtils.equals("coin", reward_type)
                        ? "coin"
                        : "cash"));
    }

    @Override
    public void onError(Throwable e) {
        // NOOP
    }

    @Override
    public void onCompleted() {
        // NOOP
    }
}
