/*
 * Handles the reply to the first-search reward request made through a HotWordCallback, reaching
 * the activity as parent.host.activity. On code 0 it schedules a delayed reward toast, credits the
 * cached user with coins or cash according to reward_type, saves and broadcasts the user, starts
 * the pending intent and clears the search-reward status. Code 5010 shows an already-claimed
 * message, and errors show a busy message. Both onNext and onError close the loading dialog.
 */
package app.reward.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.reward.CashToast;
import app.reward.RewardToast;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.FirstSearchRewardEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.umeng.analytics.MobclickAgent;

public class FirstSearchRewardCallback extends rx.Subscriber<BaseEntity<FirstSearchRewardEntity>> {
    public final HotWordCallback parent;
    public final Intent intent;

    public FirstSearchRewardCallback(HotWordCallback parent, Intent intent) {
        this.parent = parent;
        this.intent = intent;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // On failure the intent is never started and the user is not changed.
        ToastUtils.showShortText(parent.host.activity.getApplicationContext(), "系统繁忙，请稍后再试");
        parent.host.activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<FirstSearchRewardEntity> entity) {
        // The dialog is closed first, so a null reply or an unhandled code still removes it.
        parent.host.activity.dismissLoadingDialog();
        if (entity != null) {
            // Codes other than 0 and 5010 do nothing beyond closing the dialog above.
            if (entity.code == 0) {
                FirstSearchRewardEntity data = entity.data;
                UserEntity newUser = parent.host.activity.app.getCurrentUser();
                if (TextUtils.equals("coin", data.reward_type)) {
                    RewardToast rewardToast = RewardToast.create(parent.host.activity.getApplicationContext(),
                            (int) data.num, Toast.LENGTH_LONG, parent.host.activity.getString(R.string.search_reward));
                    rewardToast.setOffsets(Gravity.CENTER, 0, 0);
                    // The toast is posted 4000 ms later on the activity's handler, while the
                    // intent started below opens at once.
                    parent.host.activity.getHandler().postDelayed(new ShowSearchRewardToastRunnable(FirstSearchRewardCallback.this, rewardToast), 4000);
                    // Coins take num through an (int) cast, while the cash branch adds num to the
                    // balance as it is.
                    newUser.setCoin(newUser.getCoin() + (int) data.num);
                } else {
                    CashToast cashToast = CashToast.create(parent.host.activity.getApplicationContext(),
                            String.valueOf(data.num), Toast.LENGTH_LONG, parent.host.activity.getString(R.string.read_reward));
                    cashToast.setGravity(Gravity.CENTER, 0, 0);
                    parent.host.activity.getHandler().postDelayed(new ShowReadRewardToastRunnable(FirstSearchRewardCallback.this, cashToast), 4000);
                    newUser.setBalance(newUser.getBalance() + data.num);
                }
                ConfigStore.getInstance(parent.host.activity.getApplicationContext()).saveUser(newUser);
                // The event names "coin" or "cash" to match the field credited above.
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true, TextUtils.equals("coin", data.reward_type) ? "coin" : "cash"));
                parent.host.activity.startActivity(intent);
                // SEARCH_REWARD_STATUS is set to 0 only after a successful claim, once the user
                // has been saved and the intent started.
                PrefsHelper.putValue(parent.host.activity.getApplicationContext(), "SEARCH_REWARD_STATUS", 0);
                // 统计
                MobclickAgent.onEvent(parent.host.activity, "shoucisousuoyindao");
            } else if (entity.code == 5010) { // 用户重复领取奖励
                // A repeated claim only shows this toast: the intent is not started and the flag
                // is left as it is.
                ToastUtils.showShortText(parent.host.activity.getApplicationContext(), "您已经领取过该奖励");
            }
        }
    }
}
