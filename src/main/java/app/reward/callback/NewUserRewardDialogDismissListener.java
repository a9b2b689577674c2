/*
 * On closing the new-user reward dialog, logs a close event and then continues the start-up flow.
 * A formal user is shown the new-user guide anchored on the news top view. Any other user gets the
 * delayed float icon check instead.
 */
package app.reward.callback;

import android.content.DialogInterface;

import app.util.AnalyticsLogger;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class NewUserRewardDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public NewUserRewardDialogDismissListener(MainActivity a) { this.activity = a; }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(),"popup", 3, "1", 0);
        MobclickAgent.onEvent(activity.activity, "xinshouhongbaodianjiguanbi");
        if(activity.app.isFormalUser()) {
            MainActivity.showNewUserGuideFor(activity, MainActivity.getNewsTopView(activity));
        }else {
            MainActivity.checkFloatIconDelayedFromFlag(activity, true);
        }
    }
}
