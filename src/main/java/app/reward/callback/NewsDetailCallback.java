/*
 * Action callback for the news detail screen in which only the third action does anything: it
 * clears the share-pending and share-showing flags, then resumes the screen. The first two actions
 * are no-ops.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.NewsDetialTempActivity;

import app.callback.ActionCallback;

public class NewsDetailCallback implements ActionCallback {
    public final NewsDetialTempActivity activity;

    public NewsDetailCallback(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
    }

    @Override
    public void onSecond() {
    }

    @Override
    public void onThird() {
        NewsDetialTempActivity.setSharePending(activity, false);
        NewsDetialTempActivity.setShareShowing(activity, false);
        NewsDetialTempActivity.resumeAfterShare(activity);
    }
}
