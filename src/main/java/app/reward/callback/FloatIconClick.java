/*
 * Handles taps on the main screen's floating icon. It follows the redirect held in the activity's
 * current icon data, then records the tap in Umeng and in the app's analytics logger.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.model.huodong.FloatIconEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsLogger;

public class FloatIconClick implements View.OnClickListener {
    public final MainActivity activity;

    public FloatIconClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FloatIconEntity floatIcon = activity.floatIcon;
        // A tap before any icon data is stored does nothing, which skips both the redirect and the
        // logging.
        if (floatIcon == null) {
            return;
        }
        activity.handleJumpAction(floatIcon.is_activity, floatIcon.redirect_type
                , floatIcon.redirect_channel, floatIcon.redirect_url);

        MobclickAgent.onEvent(activity.activity,"xuanfuicon");//友盟

        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup"
                , 1, "11", -1);

    }
}
