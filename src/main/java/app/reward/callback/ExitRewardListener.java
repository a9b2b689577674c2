/*
 * Reacts to the three actions of the new-user exit reward dialog shown from MainActivity. Opening
 * shows a loading dialog and requests the reward with the user's token. This listener is passed to
 * RewardResponseSubscriber, which hides the loading dialog and reaches the activity, dialog and
 * view holder through it. Leaving dismisses the dialog and finishes the activity. Confirming
 * dismisses it and opens the cash-out screen. Each action also logs a popup event and an analytics
 * event.
 */
package app.reward.callback;

import app.dialog.CenteredDialog;
import app.network.ApiClient;
import app.util.AnalyticsLogger;
import app.util.ParamUtils;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ExitRewardListener implements NewUserExitRewardViewHolder.ActionListener {
    public final MainActivity activity;
    public final CenteredDialog presenter;
    public final NewUserExitRewardViewHolder viewHolder;

    public ExitRewardListener(MainActivity a, CenteredDialog p, NewUserExitRewardViewHolder v) {
        this.activity = a;
        this.presenter = p;
        this.viewHolder = v;
    }

    @Override
    public void onOpen() {
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(),"popup", 3, "5", 4);
        activity.showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", activity.app.getToken());

        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where RewardResponseSubscriber updates views.
        ApiClient.getInstance(activity.getApplicationContext()).api.getNewReward(ParamUtils.buildQueryString(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RewardResponseSubscriber(this));

        MobclickAgent.onEvent(activity, "zhuceyonghutuichutanchuanglingqu");
    }

    @Override
    public void onLeave() {
        presenter.dismiss();
        activity.finish();
        MobclickAgent.onEvent(activity, "zhuceyonghutuichutanchuanglikai");
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(),"popup", 3, "5", 0);
    }

    @Override
    public void onConfirm() {
        presenter.dismiss();
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(),"popup", 3, "5", 5);
        activity.openActivity(CashOutActivity.class);
        MobclickAgent.onEvent(activity, "zhuceyonghutuichutanchuangqutixian");
    }
}
