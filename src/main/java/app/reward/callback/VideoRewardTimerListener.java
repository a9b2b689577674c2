/*
 * Handles the end of the video reward timer according to the limit kind given at construction: 1
 * for the daily limit and 2 for the single-video limit. Any other value does nothing. Both handled
 * kinds disable the income container.
 */
package app.reward.callback;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.widget.RewardTimerViewResetVideo;

import app.util.DateUtils;
import app.util.PrefsHelper;

public class VideoRewardTimerListener implements RewardTimerViewResetVideo.OnEndListener {

    public final VideoDetialActivity activity;
    public final int rewardType;

    public VideoRewardTimerListener(VideoDetialActivity activity, int rewardType) {
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void onEnd() {
        if (rewardType == 1) {
            activity.newsIncomeContainer.setEnabled(false);
            activity.showLimitToast(activity.getResources().getString(R.string.reward_video_finish_today), false);
            activity.app.setVideoRewardProgress(0f);

        } else if (rewardType == 2) {
            activity.newsIncomeContainer.setEnabled(false);
            long singleOverTime = Long.valueOf(PrefsHelper.getValue(activity.getApplicationContext(), "SIGNLE_VIDEO_REWARD_OVER_TIME", Long.valueOf(0L)).toString());
            long currentTime = activity.app.currentTimeSeconds();
            // The single-video toast and progress reset happen at most once per date number. They
            // run only when the stored limit time falls on a different date than now, and the
            // current time is then stored.
            if (DateUtils.toDateNumber(singleOverTime) != DateUtils.toDateNumber(currentTime)) {
                activity.showLimitToast(activity.getResources().getString(R.string.reward_video_finish_single), true);
                activity.app.setVideoRewardProgress(0f);
                PrefsHelper.putValue(activity.getApplicationContext(), "SIGNLE_VIDEO_REWARD_OVER_TIME", currentTime);
            }
        }
    }

}
