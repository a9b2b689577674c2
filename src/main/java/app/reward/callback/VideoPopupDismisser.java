/*
 * Runnable that dismisses the video detail popup only when it exists and is still showing, so a
 * late run does nothing.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class VideoPopupDismisser implements Runnable {
    public final VideoDetialActivity activity;

    public VideoPopupDismisser(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
