/*
 * Syncs the main activity's cached user with the coin and cash response and triggers reward
 * dialogs. It records the server time and may show the WeChat activity dialog, gated by the day
 * stored under ONE_DIALOG. It updates the user and two preference flags and posts one
 * UserInfoUpdate naming what changed. It then shows the returning-user reward dialog when that
 * reward is positive.
 */
package app.reward.callback;

import app.ui.dialog.reward.ReturnRewardDialogCallback;
import app.util.DateUtils;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.PrefsHelper;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserCoinAndCoshEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class UserInfoSubscriber extends Subscriber<BaseEntity<UserCoinAndCoshEntity>> {
    public final MainActivity activity;

    public UserInfoSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<UserCoinAndCoshEntity> entity) {
        // The server time is stored before the code check, so even a non-zero code updates it.
        activity.app.setFixedTime(entity.server_time);
        if (entity.code == 0) {
            // A missing data object or reward_messge ends handling here, with nothing synced.
            if (entity.data == null || entity.data.reward_messge == null) return;
            // ONE_DIALOG defaults to 0 when unset. Both it and the current time are reduced to day
            // numbers and compared, and isTime is 1 only when today is later. For example, day
            // numbers 11 against 10 allow the dialog, while equal ones give 0 and block it.
            long dialogTime = (Long) PrefsHelper.getValue(activity, "ONE_DIALOG", 0L);
            long nowTime = DateUtils.toDateNumber(activity.app.currentTimeSeconds());
            long oldTime = DateUtils.toDateNumber(dialogTime);
            int isTime = 1;
            if (nowTime < oldTime) {
                isTime = -1;
            } else if (nowTime == oldTime) {
                isTime = 0;
            }
            if (entity.data.wx_activity_flag && isTime > 0 && !activity.isFinishing()) {
                activity.showWxOneDialog();
            }

            // The previous flag values are read before they are overwritten, so the change checks
            // below can compare old against new.
            int wai_reward = (Integer) PrefsHelper.getValue(activity.activity, "IS_WAIT_REWARD", 0);
            int cash_message = (Integer) PrefsHelper.getValue(activity.activity, "CASH_MESSAGE", 0);
            PrefsHelper.putValue(activity.activity, "IS_WAIT_REWARD", entity.data.is_wait_reward);
            PrefsHelper.putValue(activity.activity, "CASH_MESSAGE", entity.data.charge_order_flag);
            UserEntity user = activity.app.getCurrentUser();
            Logger.d("=================", "本地用户: " + user.getCoin() + "用户金币:" + entity.data.coin);
            user.setAdd_up_cash(entity.data.add_up_cash);
            user.setSon_num(entity.data.son_num);
            //刷新金币
            if (user.getCoin() != entity.data.coin && user.getBalance() != entity.data.cash) {
                user.setBalance(entity.data.cash);
                user.setCoin(entity.data.coin);
                ConfigStore.getInstance(activity.activity).saveUser(user);
                EventBus.getDefault().post(new UserInfoUpdate(true, "all"));
            } else if (user.getCoin() != entity.data.coin) {
                user.setCoin(entity.data.coin);
                ConfigStore.getInstance(activity.activity).saveUser(user);
                EventBus.getDefault().post(new UserInfoUpdate(true, "coin"));
            } else if (user.getBalance() != entity.data.cash) {
                user.setBalance(entity.data.cash);
                ConfigStore.getInstance(activity.activity).saveUser(user);
                EventBus.getDefault().post(new UserInfoUpdate(true, "cash"));
            } else if (wai_reward != entity.data.is_wait_reward) {
                EventBus.getDefault().post(new UserInfoUpdate(true, "is_wait_reward"));
            } else if (cash_message != entity.data.charge_order_flag) {
                EventBus.getDefault().post(new UserInfoUpdate(true, "charge_order_flag"));
            }
            // A returning user's red packet waits until it is taken (ReturnRewardDialogCallback).
            if (entity.data.returning_reward > 0 && !activity.isFinishing()) {
                ReturnRewardDialogCallback.show(activity);
            }

        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCompleted() {

    }
}
