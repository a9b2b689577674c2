/*
 * Applies the server's answer to a news-article read-reward request to the detail screen, the
 * cached user and shared preferences. On code 0 it stores the double-card state and credits coins
 * or cash, using the article multiplier and, when active, a double-card bonus. It then builds the
 * HTML reward message for requestRewardWithPlatform, saves the user and posts a UserInfoUpdate.
 * The is_finish flag decides whether the article is marked rewarded and its list row refreshed
 * through a NewsEntityEvent. Codes 142, 5001, 5002 and any unknown code stop reward collection
 * with a toast.
 */
package app.reward.callback;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.model.eventbus.NewsEntityEvent;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Locale;

import app.util.DecimalMath;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class NewsRewardSubscriber extends Subscriber<BaseEntity<RewardEntity>> {

    public final NewsDetialTempActivity activity;

    public NewsRewardSubscriber(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<RewardEntity> response) {
        // Only code 0 reads response.data; every other branch disables the reward container and
        // resets read progress.
        switch (response.code) {
            case 0:
                int doubleCardType;
                NewsDetialTempActivity.updateServerTime(activity, response.server_time);

                //本地读取
                String doubleCardPro = PrefsHelper.getValue(activity, "DOUBLE_CARD_PRO", Float.valueOf(0f)).toString();
                //更新SharedPrefs
                if (response.data.is_newer_card_reward == 0) {
                    // Card state is saved only when is_newer_card_reward is 0. doubleCardPro was
                    // read just before from preferences, so the multiplier used below is the
                    // locally stored one, not one from this response.
                    PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_REMAINING_SEC", response.data.double_card_remaining_sec);
                    PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_STATUS", response.data.double_card_status);

                    //触发可加速状态
                    //启动倒计时卡片
                    if (response.data.double_card_status == 1) {
                        NewsDetialTempActivity.triggerAcceleratorCard(activity);
                    }
                    //加速卡
                    NewsDetialTempActivity.triggerDoubleRewardCard(activity);
                }
                //处理文章收益
                if (null != response.data.reward && response.data.reward.num != 0) {
                    // Reached only for a non-null reward with a non-zero amount; the is_finish
                    // handling below runs either way.
                    MobclickAgent.onEvent(activity.activity, "xinwenjianglihuoqu");
                    activity.app.setReadRewardPending(false);
                    UserEntity user = activity.app.getCurrentUser();
                    RewardNumEntity rewardNum = response.data.reward;
                    //处理文章加倍奖励
                    News news = activity.news;
                    // Doubling is used once: the flag is cleared and the list row is refreshed
                    // with the changed News.
                    if (news.isDoubleReward && response.data.double_mul > 1) {
                        news.isDoubleReward = false;
                        EventBus.getDefault().post(new NewsEntityEvent(NewsDetialTempActivity.getPosition(activity), activity.news));
                        //加倍奖励次数
                        String doubleKey = "DOUBLE_NEWS_REWARD_ALLREADY_TIMES_" + user.user_id + "_" + NewsDetialTempActivity.getDateFormat().format(new Date());
                        // While the server reports surplus doubling, today's count is incremented
                        // and marked counted. Otherwise today's count is overwritten with the
                        // stored DOUBLE_NEWS_REWARD_DAY_TIMES value.
                        if (response.data.double_surplus_times > 0) {
                            int allTimes = (Integer) PrefsHelper.getValue(activity.getApplicationContext(), doubleKey, 0);
                            PrefsHelper.putValue(activity.getApplicationContext(), doubleKey, allTimes + 1);
                            NewsDetialTempActivity.setDoubleRewardCounted(activity, true);
                        } else {
                            int allTimes = (Integer) PrefsHelper.getValue(activity.getApplicationContext(), "DOUBLE_NEWS_REWARD_DAY_TIMES", 0);
                            PrefsHelper.putValue(activity.getApplicationContext(), doubleKey, allTimes);
                        }
                    }

                    // The multiplier is at least 1: double_mul 0 or 1 gives 1, and 3 gives 3.
                    int articleDoubleRate = response.data.double_mul > 1 ? response.data.double_mul : 1;
                    //提交上次加倍距离
                    NewsDetialTempActivity.setReadDistance(activity, NewsDetialTempActivity.getScrollY(activity) + NewsDetialTempActivity.getScrolledDelta(activity));
                    // Read distance is scrollY plus the scrolled delta, and the trigger distance
                    // keeps the maximum. A read of 1200 over a trigger of 900 raises it to 1200; a
                    // read of 800 leaves it at 900.
                    if (NewsDetialTempActivity.getReadDistance(activity) > NewsDetialTempActivity.getTriggerDistance(activity)) {
                        NewsDetialTempActivity.setTriggerDistance(activity, NewsDetialTempActivity.getReadDistance(activity));
                    }

                    //是否加倍
                    doubleCardType = Integer.parseInt(PrefsHelper.getValue(activity, "DOUBLE_CARD_EVENT_FLAG", Integer.valueOf(0)).toString());
                    // doubleCardType comes from DOUBLE_CARD_EVENT_FLAG. For news the card bonus
                    // needs 1, 3, 5 or 7, which are the values from 0 to 7 with the lowest bit
                    // set. Coin rewards go to coins and any other type goes to the balance.
                    if (TextUtils.equals("coin", rewardNum.reward_type)) {
                        // The cast binds to num before the multiplication: num 10.0 at rate 2
                        // gives 20.
                        int coinValue = (int) rewardNum.num * articleDoubleRate;
                        StringBuffer msg1 = new StringBuffer("<font color='#FFF620'>+%s\u91d1\u5e01</font> ");
                        if (articleDoubleRate > 1) {
                            msg1.append("\u9605\u8bfb\u52a0\u500d\u5956\u52b1");
                        } else {
                            msg1.append("\u9605\u8bfb\u5956\u52b1");
                        }
                        // The bonus is num times (multiplier - 1) on the undoubled amount. For num
                        // 10, rate 2 and multiplier 1.5 the result is 20 + 5 = 25 coins.
                        if (response.data.double_card_status == 1 && (doubleCardType == 1 || doubleCardType == 3 || doubleCardType == 5 || doubleCardType == 7)) {
                            coinValue += (int) DecimalMath.multiplyToTwoPlaces(rewardNum.num, DecimalMath.subtractToTwoPlaces(doubleCardPro, 1f));
                            // Types 1 and 2 pick their own event and label, and any other non-zero
                            // type uses the third. Type 0 adds no label and no x%s placeholder.
                            int cardType = Integer.parseInt(PrefsHelper.getValue(activity, "DOUBLE_CARD_TYPE", Integer.valueOf(0)).toString());
                            if (cardType != 0) {
                                MobclickAgent.onEvent(activity, cardType == 1 ? "xinrenjiasukadancichufa" : cardType == 2 ? "chengzhangjiasukadancichufa" : "huiliujiasukadancichufa");
                                msg1.append("<br/>");
                                msg1.append(cardType == 1 ? "\u65b0\u4eba\u52a0\u500d\u5361" : cardType == 2 ? "\u6d3b\u8dc3\u52a0\u500d\u5361" : "\u56de\u5f52\u52a0\u500d\u5361");
                                msg1.append("x%s\u500d");
                            }
                        }
                        user.setCoin(user.getCoin() + coinValue);
                        // The first %s gets the credited coins, bonus included. The multiplier
                        // string fills x%s and is ignored when no label was added.
                        String showAwardMsg = String.format(Locale.US, msg1.toString(), coinValue, doubleCardPro);
                        NewsDetialTempActivity.requestRewardWithPlatform(activity, response.data.is_finish, showAwardMsg);

                    } else {
                        // Here an active card changes only the text. The shown figure is num
                        // truncated to an int, while the balance gains the exact num.
                        StringBuffer msg1 = new StringBuffer("<font color='#FFF620'>+%s\u91d1\u5e01</font> ");
                        if (articleDoubleRate > 1) {
                            msg1.append("\u9605\u8bfb\u52a0\u500d\u5956\u52b1");
                        } else {
                            msg1.append("\u9605\u8bfb\u5956\u52b1");
                        }
                        if (response.data.double_card_status == 1) {
                            if (doubleCardType == 1 || doubleCardType == 3 || doubleCardType == 5 || doubleCardType == 7) {
                                int cardType = Integer.parseInt(PrefsHelper.getValue(activity, "DOUBLE_CARD_TYPE", Integer.valueOf(0)).toString());
                                if (cardType != 0) {
                                    MobclickAgent.onEvent(activity, cardType == 1 ? "xinrenjiasukadancichufa" : cardType == 2 ? "chengzhangjiasukadancichufa" : "huiliujiasukadancichufa");
                                    msg1.append("<br/>");
                                    msg1.append(cardType == 1 ? "\u65b0\u4eba\u52a0\u500d\u5361" : cardType == 2 ? "\u6d3b\u8dc3\u52a0\u500d\u5361" : "\u56de\u5f52\u52a0\u500d\u5361");
                                    msg1.append("x%s\u500d");
                                }
                            }
                        }
                        String showAwardMsg = String.format(Locale.US, msg1.toString(), (int) rewardNum.num, doubleCardPro);
                        NewsDetialTempActivity.requestRewardWithPlatform(activity, response.data.is_finish, showAwardMsg);
                        user.setBalance(user.getBalance() + rewardNum.num);
                    }
                    // The user is saved before UserInfoUpdate is posted, and the kind "coin" or
                    // "cash" matches the branch taken.
                    ConfigStore.getInstance(activity).saveUser(user);
                    EventBus.getDefault().post(new UserInfoUpdate(true, TextUtils.equals("coin", rewardNum.reward_type) ? "coin" : "cash"));
                }
                // Values 1 and 2 both mark the article rewarded, refresh its row unless the
                // position is -1, and reset progress. Only 1 also stores
                // ALL_READ_REWARD_OVER_TIME, and other values change nothing.
                if (response.data.is_finish == 1) {
                    activity.news.isReceiveReward = true;
                    PrefsHelper.putValue(activity.getApplicationContext(), "ALL_READ_REWARD_OVER_TIME", response.server_time);

                    if (NewsDetialTempActivity.getPosition(activity) != -1) {
                        EventBus.getDefault().post(new NewsEntityEvent(NewsDetialTempActivity.getPosition(activity), activity.news));
                    }
                    activity.app.setReadRewardProgress(0f);

                } else if (response.data.is_finish == 2) {
                    activity.news.isReceiveReward = true;
                    if (NewsDetialTempActivity.getPosition(activity) != -1) {
                        EventBus.getDefault().post(new NewsEntityEvent(NewsDetialTempActivity.getPosition(activity), activity.news));
                    }
                    activity.app.setReadRewardProgress(0f);
                }
                break;
            // Code 142 runs the app's forbidden handler and shows the message, but unlike default
            // it leaves isReceiveReward unset.
            case 142:
                activity.app.handleRewardForbidden();
                ToastUtils.showLongText(activity, response.message);
                activity.newsRewardContainer.setEnabled(false);
                activity.app.setReadRewardProgress(0f);
                break;
            // 5002 has no break: it stores the single-article limit time, skips the 5001 block
            // through its code check, and ends in default.
            case 5002:
                PrefsHelper.putValue(activity.getApplicationContext(), "SIGNLE_READ_REWARD_OVER_TIME", response.server_time);
                MobclickAgent.onEvent(activity, "danpianjianglishangxian");
            case 5001: {
                if (response.code == 5001) {
                    PrefsHelper.putValue(activity.getApplicationContext(), "ALL_READ_REWARD_OVER_TIME", response.server_time);
                    MobclickAgent.onEvent(activity, "quantianjianglishangxian");
                }
            }
            // This is the shared end for 5001, 5002 and any unknown code, and it marks the article
            // as rewarded.
            default:
                ToastUtils.showLongText(activity, response.message);
                activity.news.isReceiveReward = true;
                activity.newsRewardContainer.setEnabled(false);
                activity.app.setReadRewardProgress(0f);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
