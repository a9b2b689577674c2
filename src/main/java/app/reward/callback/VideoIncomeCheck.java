/*
 * Runnable that starts reward counting on the video detail screen once the income container
 * exists.
 */
package app.reward.callback;

import android.text.TextUtils;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class VideoIncomeCheck implements Runnable {
    public final VideoDetialActivity activity;

    public VideoIncomeCheck(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.newsIncomeContainer == null) {
            return;
        }
        // Counting begins only when it is not already running, a token is stored, and switch info
        // exists with both reward and view false. The flag is set before the double-card update,
        // so a later run skips this block. The countdown starts on every run that gets past the
        // null check.
        if (!VideoDetialActivity.accessRewardCounting(activity) && !TextUtils.isEmpty(activity.app.getToken())
                    && VideoDetialActivity.accessSwitchInfo(activity) != null && !VideoDetialActivity.accessSwitchInfo(activity).reward
                && !VideoDetialActivity.accessSwitchInfo(activity).view) {
                VideoDetialActivity.accessSetRewardCounting(activity, true);
                VideoDetialActivity.accessUpdateDoubleRewardCard(activity);
            }
            VideoDetialActivity.accessStartRewardCountdown(activity);
    }
}
