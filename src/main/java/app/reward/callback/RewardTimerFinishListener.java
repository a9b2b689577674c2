/*
 * Reacts to the end of the news reward countdown, and the reward type fixed at construction
 * chooses the path. Type 1 shows the daily-limit toast. Type 2 shows the single-article toast at
 * most once per calendar day. Both paths disable the reward container and reset the app's density
 * to 0, and other types do nothing.
 */
package app.reward.callback;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.widget.RewardTimerViewReset;

import app.util.DateUtils;
import app.util.PrefsHelper;

public class RewardTimerFinishListener implements RewardTimerViewReset.OnEndListener
{

    public final NewsDetialTempActivity activity;
    public final int rewardType;

    public RewardTimerFinishListener(NewsDetialTempActivity activity, int rewardType) {
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void onEnd() {
        if (rewardType == 1) {
            // No UI work is done for an activity that is already finishing.
            if (!activity.isFinishing()) {
                // Exceptions are swallowed, so a failure midway silently skips the remaining
                // steps.
                try{
                    activity.newsRewardContainer.setEnabled(false);
                    activity.showLimitToast(activity.getResources().getString(R.string.reward_news_finish_today), false);
                    activity.app.setDensity(0.0F);
                }catch (Exception e) {

                }
            }
        } else if (rewardType == 2) {
            if (!activity.isFinishing()) {
                try{
                    // Compares the day number of the stored toast time with today's; example:
                    // stored time from yesterday shows the toast and updates the stored time, so a
                    // second ending later today skips it.
                    if (DateUtils.toDateNumber(Long.valueOf(PrefsHelper.getValue(activity.getApplicationContext(), "SIGNLE_READ_REWARD_OVER_TIME", 0L).toString()))
                            != DateUtils.toDateNumber(activity.app.currentTimeSeconds())) {
                        activity.showLimitToast(activity.getResources().getString(R.string.reward_news_finish_single), true);
                        // The stored value is the activity's last read time, which the next
                        // comparison converts to a day number.
                        PrefsHelper.putValue(activity.getApplicationContext(), "SIGNLE_READ_REWARD_OVER_TIME", NewsDetialTempActivity.getLastReadTime(activity));
                    }
                    // These run whether or not the toast was shown.
                    activity.newsRewardContainer.setEnabled(false);
                    activity.app.setDensity(0.0F);
                }catch (Exception e) {}
            }
        }
    }
}
