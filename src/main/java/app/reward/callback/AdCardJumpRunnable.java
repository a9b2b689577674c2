/*
 * Each run counts one more reload on the activity, then either schedules the next jump or, once
 * the count reaches the ad card's reading_time, requests fresh ad-card data.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.AdCardJumpActivity;

public class AdCardJumpRunnable implements Runnable {
    public final AdCardJumpActivity activity;

    public AdCardJumpRunnable(AdCardJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdCardJumpActivity.incrementReloadCount(activity);
        // The count is raised before this check, so a destroyed or finishing activity still gets
        // its count bumped but starts nothing more.
        if (!AdCardJumpActivity.isDestroyed(activity) && !activity.isFinishing()) {
            if (AdCardJumpActivity.getReloadCount(activity) < AdCardJumpActivity.getAdCardEntity(activity).reading_time) {
                AdCardJumpActivity.callScheduleJump(activity);
            } else {
                AdCardJumpActivity.callRequestAdCardData(activity);
            }
        }
    }
}
