/*
 * Click listener that finishes the NotificationContentActivity, closing that screen from whichever
 * view it is attached to.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.NotificationContentActivity;

public class NotificationCloseListener implements View.OnClickListener {
    public final NotificationContentActivity activity;

    public NotificationCloseListener(NotificationContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
