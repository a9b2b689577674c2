/*
 * Button actions for the main screen's global modal popup, which each action fetches from
 * MainActivity and dismisses. The second action also logs a popup event with value 0. The third
 * follows the entity's redirect, logs with value 4 and reports to Umeng.
 */
package app.reward.callback;

import app.callback.ActionCallback;
import app.util.AnalyticsLogger;

import com.ly.qrb.model.huodong.GlobalModalEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class GlobalModalDialogCallback implements ActionCallback {
    public final MainActivity activity;
    public final GlobalModalEntity entity;

    public GlobalModalDialogCallback(MainActivity activity, GlobalModalEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onFirst() {
        MainActivity.getPopupDialog(activity).dismiss();
    }

    @Override
    public void onSecond() {
        MainActivity.getPopupDialog(activity).dismiss();
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup", 1, "3", 0);
    }

    @Override
    public void onThird() {
        // The redirect runs before the dialog is dismissed and uses the redirect fields of the
        // entity captured at construction.
        activity.handleJumpAction(entity.is_activity, entity.redirect_type,
                entity.redirect_channel, entity.redirect_url);
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup", 1, "3", 4);
        MainActivity.getPopupDialog(activity).dismiss();

        MobclickAgent.onEvent(activity.activity,"huodongtanchuang");//友盟
    }
}
