/*
 * Login button in the video screen's popup. It closes the popup if there is one, opens
 * WChatLoginActivity, and logs a popup event with the user id taken from the application instance.
 */
package app.reward.callback;

import android.view.View;

import app.util.AnalyticsLogger;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;

public class VideoLoginClick implements View.OnClickListener {
    public final VideoDetialActivity activity;

    public VideoLoginClick(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        activity.openActivity(WChatLoginActivity.class);
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup"
                , 2, "1", -1);
    }
}
