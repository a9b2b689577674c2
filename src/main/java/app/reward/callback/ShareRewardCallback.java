/*
 * Handles the reward reply after a news share. On code 0 with a reward of zero or more, it shows a
 * centered reward toast, adds the reward to the cached user's coins, saves the user and posts a
 * coin UserInfoUpdate. Errors are only printed.
 */
package app.reward.callback;

import android.view.Gravity;
import android.widget.Toast;

import app.reward.RewardToast;
import app.util.ConfigStore;
import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.sharenews.ShareNewsReward;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class ShareRewardCallback extends rx.Subscriber<BaseEntity<ShareNewsReward>> {
    public final NewsDetialTempActivity activity;

    public ShareRewardCallback(NewsDetialTempActivity activity) {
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
    public void onNext(BaseEntity<ShareNewsReward> entity) {
        if (entity.code == 0) {
            // A reward of 0 passes this check, so the toast and event still appear with nothing
            // added; a negative reward skips everything.
            if (entity.data.reward >= 0) {
                RewardToast shareToast = RewardToast.create(activity, entity.data.reward,
                        Toast.LENGTH_LONG, activity.getString(R.string.news_reward));
                shareToast.setOffsets(Gravity.CENTER, 0, 0);
                shareToast.show();
                // 领取奖励成功后，更新到本地
                UserEntity newUser = activity.app.getCurrentUser();
                // Share rewards always go to coins, never to the balance.
                newUser.setCoin(newUser.getCoin() + entity.data.reward);
                ConfigStore.getInstance(activity.activity).saveUser(newUser);
                // 成功分享之后，需要通知我的页面更新金币信息
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true, "coin"));
            }
        }
    }
}
