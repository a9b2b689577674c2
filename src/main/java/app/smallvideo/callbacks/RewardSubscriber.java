/*
 * Applies a small-video reward reply to the local user and the reward timer view. On success it
 * first updates the stored double-card state, then credits coins or balance, saves the user and
 * posts a UserInfoUpdate event, and last reacts to the per-video or per-day limit flag. Codes 5001
 * to 5003 and 142 disable the timer; errors and completion are ignored. The card factor, event
 * flag and card type come from preferences written by DoubleCardSubscriber.
 */
package app.smallvideo.callbacks;

import android.text.TextUtils;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.ly.qrb.widget.RewardTimerView;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.ToastUtils;
import app.util.DecimalMath;
import app.util.ConfigStore;
import app.util.PrefsHelper;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class RewardSubscriber extends Subscriber<BaseEntity<RewardEntity>> {
    public final SmallVideoFragment fragment;
    public final RewardTimerView timerView;
    public final VideoEntity videoEntity;
    public final String videoId;

    public RewardSubscriber(SmallVideoFragment fragment, final RewardTimerView timerView, final VideoEntity videoEntity, String videoId) {
        this.fragment = fragment;
        this.timerView = timerView;
        this.videoEntity = videoEntity;
        this.videoId = videoId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<RewardEntity> rewardEntity) {
        // A null reply is ignored, and a code-0 reply with null data returns after only reading
        // the factor.
        if (rewardEntity == null) {
            return;
        }
        switch (rewardEntity.code) {
            case 0: {
                String luckcardFactor = PrefsHelper.getValue(fragment.activity, "DOUBLE_CARD_PRO", 0.f).toString();
                if (rewardEntity.data == null) {
                    return;
                }
                // Only when is_newer_card_reward is 0 do the reply's remaining seconds and status
                // replace the stored ones; status 1 also opens the accelerator card dialog.
                if (rewardEntity.data.is_newer_card_reward == 0) {
                    PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_REMAINING_SEC", rewardEntity.data.double_card_remaining_sec);
                    PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_STATUS", rewardEntity.data.double_card_status);
                    if (rewardEntity.data.double_card_status == 1) {
                        SmallVideoFragment.callShowAcceleratorCardDialog(fragment);
                    }
                    SmallVideoFragment.callUpdateDoubleCard(fragment);
                }
                // A zero amount skips crediting, saving and the update event, but the limit checks
                // below still run.
                if (rewardEntity.data.reward.num != 0) {
                    UserEntity userEntity = fragment.app.getCurrentUser();
                    MobclickAgent.onEvent(fragment.context, "xiaoshipinjianglihuoqu");
                    int doubleCardEventFlag = Integer.parseInt(PrefsHelper.getValue(fragment.activity,"DOUBLE_CARD_EVENT_FLAG", 0).toString());
                    if (TextUtils.equals("coin", rewardEntity.data.reward.reward_type)) {
                        int addCoin = (int) rewardEntity.data.reward.num;
                        // an active double card adds num * (factor - 1) extra coins
                        if(rewardEntity.data.double_card_status==1 && (doubleCardEventFlag==4 || doubleCardEventFlag==5
                                || doubleCardEventFlag==6 || doubleCardEventFlag==7)){
                            // Example: num 100 with factor "1.5" adds (int)(100 × 0.5) = 50, so
                            // 150 coins are credited.
                            addCoin+= (int) DecimalMath.multiplyToTwoPlaces(rewardEntity.data.reward.num, DecimalMath.subtractToTwoPlaces(luckcardFactor, 1f));
                        }
                        userEntity.setCoin(userEntity.getCoin() + addCoin);
                        // A negative coin amount still changes the coin count but builds no label.
                        if (rewardEntity.data.reward.num > 0) {
                            StringBuffer sb = new StringBuffer("<font color='#FFF620'>+%d金币</font> 小视频奖励");
                            if(rewardEntity.data.double_card_status==1 && (doubleCardEventFlag==4 || doubleCardEventFlag==5
                                    || doubleCardEventFlag==6 || doubleCardEventFlag==7)) {
                                int doubleCardType = Integer.parseInt(PrefsHelper.getValue(fragment.activity,"DOUBLE_CARD_TYPE", 0).toString());
                                // Type 0 adds no card line, leaving one placeholder; types 1 and 2
                                // get their own name and event, any other value falls to the
                                // third.
                                if (doubleCardType != 0) {
                                    MobclickAgent.onEvent(fragment.activity, doubleCardType==1? "xinrenjiasukadancichufa" : (doubleCardType==2? "chengzhangjiasukadancichufa" : "huiliujiasukadancichufa"));
                                    sb.append("<br/>");
                                    sb.append(doubleCardType == 1 ? "新人加倍卡" : (doubleCardType == 2 ? "活跃加倍卡" : "回归加倍卡"));
                                    sb.append("x%s倍");
                                }
                            }
                            // When the format has only %d, the extra factor argument is ignored by
                            // String.format.
                            String rewardLabel = String.format(Locale.US, sb.toString(),addCoin,luckcardFactor);
                            timerView.setRewardLabel(rewardLabel);
                        }
                    } else {
                        // Non-coin rewards add the raw amount to the balance with no card
                        // multiplier, and the event below reports "cash".
                        userEntity.setBalance(userEntity.getBalance() + rewardEntity.data.reward.num);
                    }
                    ConfigStore.getInstance(fragment.context).saveUser(userEntity);
                    EventBus.getDefault().post(new UserInfoUpdate(true, TextUtils.equals("coin", rewardEntity.data.reward.reward_type) ? "coin" : "cash"));
                }
                // Value 2 marks the video as rewarded and stores the server time under a per-video
                // key; 1 stores it under the ALL_ key; both disable the timer and show a tip,
                // other values change nothing.
                switch (rewardEntity.data.is_finish) {
                    case 2:
                        videoEntity.isReceiveReward = true;
                        timerView.setEnabled(false);
                        fragment.showRewardTip(timerView, R.string.reward_small_toast_over_this);
                        PrefsHelper.putValue(fragment.context, "SIGNLE_SMALLVIDEO_REWARD_OVER_TIME" + videoId, rewardEntity.server_time);
                        MobclickAgent.onEvent(fragment.context, "xiaoshipindangejianglishangxian");
                        break;
                    case 1:
                        timerView.setEnabled(false);
                        fragment.showRewardTip(timerView, R.string.reward_small_toast_over_day);
                        PrefsHelper.putValue(fragment.context, "ALL_SMALLVIDEO_REWARD_OVER_TIME" + videoId, rewardEntity.server_time);
                        MobclickAgent.onEvent(fragment.context, "xiaoshipinquantianjianglishagnxian");
                        break;
                    default:
                        break;
                }
                break;
            }
            // Each of 5001 to 5003 disables the timer: 5003 also toasts the server message, 5001
            // stores the time like is_finish 1, and 5002 marks the video rewarded like is_finish 2
            // but stores no time.
            case 5003:
                timerView.setEnabled(false);
                ToastUtils.showShort(rewardEntity.message);
                break;
            case 5001:
                timerView.setEnabled(false);
                PrefsHelper.putValue(fragment.context, "ALL_SMALLVIDEO_REWARD_OVER_TIME" + videoId, rewardEntity.server_time);
                break;
            case 5002:
                videoEntity.isReceiveReward = true;
                timerView.setEnabled(false);
                break;
            // Code 142 logs the user out before disabling the timer; any unlisted code changes
            // nothing.
            case 142:
                TaoApplication.getInstance().logout();
                timerView.setEnabled(false);
                ToastUtils.showShort(rewardEntity.message);
                break;
        }
    }
}
