/*
 * Runnable with the same guarded dismissal of the news detail popup window: nothing happens if
 * popupWindow is null or not showing, so repeated runs are harmless.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class NewsPopupDismissTask implements Runnable
{

    public final NewsDetialTempActivity activity;

    public NewsPopupDismissTask(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (null != activity.popupWindow && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
