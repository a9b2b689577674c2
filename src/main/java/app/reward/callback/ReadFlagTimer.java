/*
 * Self-rescheduling countdown on the notification screen's handler. Each run either decrements the
 * activity's remaining read seconds and reposts itself one second later, or, at zero, reports a
 * read flag for the current news entry and stops.
 */
package app.reward.callback;

import com.ly.qrb.model.report.NewsReadFlagEntity;
import com.ly.qrb.view.activity.NotificationContentActivity;

public class ReadFlagTimer implements Runnable {
    public final NotificationContentActivity activity;

    public ReadFlagTimer(NotificationContentActivity activity) {
        this.activity = activity;
    }

    // Counts down once per second and reports the read flag when the countdown reaches zero
    @Override
    public void run() {
        // E.g. starting at 3, runs one second apart take the count 3→2→1→0, and the fourth run
        // reports.
        if (NotificationContentActivity.getReadSeconds(activity) == 0) {
            if (com.ly.qrb.view.activity.NotificationContentActivity.getNewsEntity(activity) != null) {
                // The entity carries the news id and url, a Unix timestamp in seconds, and two
                // fixed code strings that are passed through as they are.
                NewsReadFlagEntity entity = new NewsReadFlagEntity(com.ly.qrb.view.activity.NotificationContentActivity.getNewsEntity(activity).id, com.ly.qrb.view.activity.NotificationContentActivity.getNewsEntity(activity).url, "3", String.valueOf(System.currentTimeMillis() / 1000), "5");
                NotificationContentActivity.reportReadFlag(activity, entity);
            }

            // Drops any still-queued post of this runnable so the chain ends at zero.
            NotificationContentActivity.getHandler(activity).removeCallbacks(this);
        } else {
            NotificationContentActivity.decrementReadSeconds(activity);
            NotificationContentActivity.getHandler(activity).postDelayed(this, 1000);
        }
    }
}
