/*
 * Closes the activity's popup window if there is one, opens WChatLoginActivity, and logs a popup
 * event for the current uid.
 */
package app.reward.callback;

import android.view.View;

import app.util.AnalyticsLogger;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;

public class NewsLoginClickListener implements View.OnClickListener {
    public final NewsDetialTempActivity activity;

    public NewsLoginClickListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null)
            activity.popupWindow.dismiss();
        activity.openActivity(WChatLoginActivity.class);
        // 统计
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "12", -1);
    }
}
