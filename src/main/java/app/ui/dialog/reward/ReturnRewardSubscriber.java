package app.ui.dialog.reward;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.ReturnRewardEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;

import org.greenrobot.eventbus.EventBus;

import app.util.ConfigStore;
import app.util.ToastUtils;
import rx.Subscriber;

/**
 * The server's answer to the returning-user reward claim: a granted reward is added to the cached
 * user (coin, or cash for any other type) and shown in the packet; a refusal (already taken) is
 * shown as a toast and closes the dialog.
 */
public class ReturnRewardSubscriber extends Subscriber<BaseEntity<ReturnRewardEntity>> {

    public final ReturnRewardDialogCallback callback;

    public ReturnRewardSubscriber(ReturnRewardDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseEntity<ReturnRewardEntity> entity) {
        if (entity.code != 0 || entity.data == null) {
            ToastUtils.showShortText(callback.activity, entity.message);
            callback.dialog.dismiss();
            return;
        }
        ReturnRewardEntity reward = entity.data;
        UserEntity user = TaoApplication.getInstance().getCurrentUser();
        if (user != null) {
            if (TextUtils.equals("coin", reward.reward_type)) {
                user.setCoin(user.getCoin() + reward.reward);
            } else {
                user.setBalance(user.getBalance() + reward.reward);
            }
            ConfigStore.getInstance(callback.activity).saveUser(user);
        }
        EventBus.getDefault().post(new UserInfoUpdate(true, TextUtils.equals("coin", reward.reward_type) ? "coin" : "cash"));
        callback.holder.showReward(reward.reward);
    }

    @Override
    public void onError(Throwable e) {
        callback.dialog.dismiss();
    }

    @Override
    public void onCompleted() {
    }
}
