package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.initsetting.AdRedPacketSettingEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import app.reward.RewardToast;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ad red packet: some ads carry a "click for coins" hint, and clicking such an ad earns coins.
 * Whether an ad slot shows the hint is drawn from the probability table the server sends for each
 * slot type and ad network (AdRedPacketSettingEntity, cached by ConfigStore).
 */
public class RewardManager {

    private static final String TAG = "RewardManager";
    private static final Random RANDOM = new Random();

    /**
     * True with the percent chance that the table gives this slot type and ad network; false when
     * the table, the slot type or the network's entry is missing.
     */
    public static boolean shouldShowRedPacket(Context context, int slotType, String adNetwork) {
        List<AdRedPacketSettingEntity> settings = ConfigStore.getInstance(context).getAdRedPacketSettings();
        if (settings == null || adNetwork == null) {
            return false;
        }
        for (AdRedPacketSettingEntity setting : settings) {
            if (setting.type != null && setting.type == slotType) {
                Long percent = probabilityOf(setting, adNetwork);
                return percent != null && percent > 0 && RANDOM.nextInt(100) < percent;
            }
        }
        return false;
    }

    private static Long probabilityOf(AdRedPacketSettingEntity setting, String adNetwork) {
        switch (adNetwork) {
            case "snssdk":
                return setting.snssdk;
            case "baidu":
                return setting.baidu;
            case "gdt":
                return setting.gdt;
            case "qihu":
                return setting.qihu;
            case "calroza":
                return setting.calroza;
            default:
                return null;
        }
    }

    /**
     * Claims the red packet of a clicked ad (params: token, type = slot type, platform = ad
     * network). When the click leaves the app (an app ad: waitForReturn), the claim is sent
     * AD_REDPACKET_REWARD_TIME seconds later, the time the server gives for the ad to be used;
     * otherwise at once. A granted reward is added to the user's coins and shown as a toast.
     */
    public static void scheduleRedPacketReward(Context context, boolean waitForReturn, Map<String, String> params) {
        final Context appContext = context.getApplicationContext();
        int delaySeconds = 0;
        if (waitForReturn) {
            Object value = PrefsHelper.getValue(appContext, "AD_REDPACKET_REWARD_TIME", 0);
            delaySeconds = value instanceof Integer ? Math.max(0, (Integer) value) : 0;
        }
        ApiClient.getInstance(appContext).api.getAdReward(ParamUtils.buildQueryString(params))
                .delaySubscription(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<RewardEntity>>() {
                    @Override
                    public void onNext(BaseEntity<RewardEntity> entity) {
                        if (entity == null || entity.code != 0 || entity.data == null || entity.data.reward == null) {
                            return;
                        }
                        String rewardType = entity.data.reward.reward_type;
                        if (!TextUtils.isEmpty(rewardType) && !"coin".equals(rewardType)) {
                            // Not coins (cash): it goes to the user's balance.
                            UserEntity user = TaoApplication.getInstance().getCurrentUser();
                            if (user != null) {
                                user.setBalance(user.getBalance() + entity.data.reward.num);
                                ConfigStore.getInstance(appContext).saveUser(user);
                            }
                            EventBus.getDefault().post(new UserInfoUpdate(true, "cash"));
                            return;
                        }
                        int coins = (int) entity.data.reward.num;
                        if (coins <= 0) {
                            return;
                        }
                        UserEntity user = TaoApplication.getInstance().getCurrentUser();
                        if (user != null) {
                            user.setCoin(user.getCoin() + coins);
                            ConfigStore.getInstance(appContext).saveUser(user);
                        }
                        EventBus.getDefault().post(new UserInfoUpdate(true, "coin"));
                        RewardToast toast = RewardToast.create(appContext, coins, 1, "广告红包奖励");
                        toast.setOffsets(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "ad red packet claim failed: " + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
