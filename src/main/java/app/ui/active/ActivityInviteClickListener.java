/*
 * Click handler built on ThrottledClickListener that shows the activity page's share dialog
 * through ActivieActivity.performShowShareDialog, the same call the WebView client makes for the
 * invite link.
 */
package app.ui.active;

import android.view.View;

import app.callback.ThrottledClickListener;

import com.ly.qrb.view.activity.active.ActivieActivity;

public class ActivityInviteClickListener extends ThrottledClickListener {
    public final ActivieActivity activity;

    public ActivityInviteClickListener(ActivieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        ActivieActivity.performShowShareDialog(activity);
    }
}
