/*
 * Runnable that closes the video activity's popup if it exists and is showing; any exception
 * thrown by dismiss is caught and ignored.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class SafePopupDismisser implements Runnable {
    public final VideoDetialActivity activity;

    public SafePopupDismisser(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            try {
                activity.popupWindow.dismiss();
            } catch (Exception ex) {

            }
        }
    }
}
