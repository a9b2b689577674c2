/*
 * Applies the server's answer to a short-video reward request on the video detail screen,
 * following the news flow with video keys and events. Every response first syncs the app's server
 * time. On code 0 it refreshes double-card state, credits coins or cash with an optional card
 * bonus, and shows the HTML message via accessShowReward. It then saves the user and posts a
 * UserInfoUpdate, and is_finish decides whether the video is marked rewarded. Limit and error
 * codes disable the income container and reset video progress.
 */
package app.reward.callback;

import android.text.TextUtils;

import app.util.DecimalMath;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.eventbus.VideoEntityEvent;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class VideoRewardSubscriber extends Subscriber<BaseEntity<RewardEntity>> {

    public final VideoDetialActivity activity;

    public VideoRewardSubscriber(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<RewardEntity> response) {
        // Server time is set before the switch, so error responses update it too, unlike the news
        // subscriber.
        activity.app.setServerTime(response.server_time);
        switch (response.code) {
            case 0:
                int doubleCardType;
                //本地读取
                String doubleCardPro = PrefsHelper.getValue(activity, "DOUBLE_CARD_PRO", Float.valueOf(0f)).toString();
                //更新SharedPrefs
                if (response.data.is_newer_card_reward == 0) {
                    // Card state is saved only when is_newer_card_reward is 0. doubleCardPro is
                    // the locally stored multiplier, not one from this response.
                    PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_REMAINING_SEC", response.data.double_card_remaining_sec);
                    PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_STATUS", response.data.double_card_status);

                    //触发可加速状态
                    //启动倒计时卡片
                    if (response.data.double_card_status == 1) {
                        VideoDetialActivity.accessShowAcceleratorCard(activity);
                    }
                    //加速卡
                    VideoDetialActivity.accessUpdateDoubleRewardCard(activity);
                }
                // Credit happens only for a non-null reward with a non-zero amount; is_finish is
                // handled afterwards either way.
                if (null != response.data.reward && response.data.reward.num != 0) {
                    UserEntity user = activity.app.getCurrentUser();
                    RewardNumEntity rewardNum = response.data.reward;
                    MobclickAgent.onEvent(activity, "duanshipjianglihuoqu");

                    //是否加倍后有奖励
                    doubleCardType = Integer.parseInt(PrefsHelper.getValue(activity, "DOUBLE_CARD_EVENT_FLAG", Integer.valueOf(0)).toString());
                    // Video gives the card bonus only for flag values 2, 3, 6 or 7, which are the
                    // values from 0 to 7 with the second-lowest bit set. There is no per-video
                    // multiplier, so the base is num truncated to an int.
                    if (TextUtils.equals("coin", rewardNum.reward_type)) {
                        int coinValue = (int) rewardNum.num;
                        StringBuffer msg1 = new StringBuffer("<font color='#FFF620'>+%s\u91d1\u5e01</font> \u89c6\u9891\u5956\u52b1");
                        if (response.data.double_card_status == 1 && (doubleCardType == 2 || doubleCardType == 3 || doubleCardType == 6 || doubleCardType == 7)) {
                            // For example, num 10 with a stored multiplier of 2.0 adds 10 * (2.0 -
                            // 1) = 10, crediting 20 coins.
                            coinValue += (int) DecimalMath.multiplyToTwoPlaces(rewardNum.num, DecimalMath.subtractToTwoPlaces(doubleCardPro, 1f));
                            int cardType = Integer.parseInt(PrefsHelper.getValue(activity, "DOUBLE_CARD_TYPE", Integer.valueOf(0)).toString());
                            if (cardType != 0) {
                                MobclickAgent.onEvent(activity, cardType == 1 ? "xinrenjiasukadancichufa" : cardType == 2 ? "chengzhangjiasukadancichufa" : "huiliujiasukadancichufa");
                                msg1.append("<br/>");
                                msg1.append(cardType == 1 ? "\u65b0\u4eba\u52a0\u500d\u5361" : cardType == 2 ? "\u6d3b\u8dc3\u52a0\u500d\u5361" : "\u56de\u5f52\u52a0\u500d\u5361");
                                msg1.append("x%s\u500d");
                            }
                        }
                        user.setCoin(user.getCoin() + coinValue);

                        // The second argument fills the card's x%s placeholder and goes unused
                        // when no card label was appended.
                        String showAwardMsg = String.format(Locale.US, msg1.toString(), coinValue, doubleCardPro);
                        VideoDetialActivity.accessShowReward(activity, response.data.is_finish, showAwardMsg);
                    } else {
                        // With an active card, the cash branch changes only the message text and
                        // logs no card event. The balance gains the exact num after the message is
                        // shown.
                        StringBuffer msg1 = new StringBuffer("<font color='#FFF620'>+%s\u91d1\u5e01</font> \u89c6\u9891\u5956\u52b1");
                        if (response.data.double_card_status == 1) {
                            if (doubleCardType == 2 || doubleCardType == 3 || doubleCardType == 6 || doubleCardType == 7) {
                                int cardType = Integer.parseInt(PrefsHelper.getValue(activity, "DOUBLE_CARD_TYPE", Integer.valueOf(0)).toString());
                                if (cardType != 0) {
                                    msg1.append("<br/>");
                                    msg1.append(cardType == 1 ? "\u65b0\u4eba\u52a0\u500d\u5361" : cardType == 2 ? "\u6d3b\u8dc3\u52a0\u500d\u5361" : "\u56de\u5f52\u52a0\u500d\u5361");
                                    msg1.append("x%s\u500d");
                                }
                            }
                        }
                        String showAwardMsg = String.format(Locale.US, msg1.toString(), (int) rewardNum.num, doubleCardPro);
                        VideoDetialActivity.accessShowReward(activity, response.data.is_finish, showAwardMsg);
                        user.setBalance(user.getBalance() + rewardNum.num);
                    }
                    ConfigStore.getInstance(activity).saveUser(user);
                    EventBus.getDefault().post(new UserInfoUpdate(true, TextUtils.equals("coin", rewardNum.reward_type) ? "coin" : "cash"));
                }
                // Values 1 and 2 both mark the video rewarded, disable the income container,
                // refresh its row unless the position is -1, and reset progress. Only 1 stores
                // ALL_VIDEO_REWARD_OVER_TIME.
                if (response.data.is_finish == 1) {
                    VideoDetialActivity.accessVideo(activity).isReceiveReward = true;
                    activity.newsIncomeContainer.setEnabled(false);

                    PrefsHelper.putValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", response.server_time);

                    if (VideoDetialActivity.accessVideoPosition(activity) != -1) {
                        EventBus.getDefault().post(new VideoEntityEvent(VideoDetialActivity.accessVideoPosition(activity), VideoDetialActivity.accessVideo(activity)));
                    }
                    activity.app.setVideoRewardProgress(0f);

                } else if (response.data.is_finish == 2) {
                    VideoDetialActivity.accessVideo(activity).isReceiveReward = true;
                    activity.newsIncomeContainer.setEnabled(false);
                    if (VideoDetialActivity.accessVideoPosition(activity) != -1) {
                        EventBus.getDefault().post(new VideoEntityEvent(VideoDetialActivity.accessVideoPosition(activity), VideoDetialActivity.accessVideo(activity)));
                    }
                    activity.app.setVideoRewardProgress(0f);
                }
                break;
            // On the forbidden result the app handler runs and collection stops, but the video is
            // not marked as rewarded.
            case 142:
                activity.app.handleRewardForbidden();

                ToastUtils.showLongText(activity, response.message);
                activity.newsIncomeContainer.setEnabled(false);
                activity.app.setVideoRewardProgress(0f);
                break;
            // 5002 has no break. After storing the single-video limit time it passes the 5001
            // block, whose code check stops it writing the all-day time, and then runs default.
            case 5002:
                PrefsHelper.putValue(activity.getApplicationContext(), "SIGNLE_VIDEO_REWARD_OVER_TIME", response.server_time);
                MobclickAgent.onEvent(activity, "duanshipindangejianlishangxian");
            case 5001:
                if (response.code == 5001) {
                    PrefsHelper.putValue(activity.getApplicationContext(), "ALL_VIDEO_REWARD_OVER_TIME", response.server_time);
                    MobclickAgent.onEvent(activity, "duanshipinquantianjianglishagnxian");
                }

            // This is the shared end for 5001, 5002 and unknown codes. As the last branch it needs
            // no break.
            default:
                ToastUtils.showLongText(activity, response.message);
                VideoDetialActivity.accessVideo(activity).isReceiveReward = true;
                activity.newsIncomeContainer.setEnabled(false);
                activity.app.setVideoRewardProgress(0f);

        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
