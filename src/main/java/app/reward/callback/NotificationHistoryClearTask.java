/*
 * Runnable that clears the back history of the notification screen's WebView when it runs, and
 * does nothing if the view is not set.
 */
package app.reward.callback;

import android.webkit.WebView;

import com.ly.qrb.view.activity.NotificationContentActivity;

public class NotificationHistoryClearTask implements Runnable {

    public final NotificationContentActivity activity;

    public NotificationHistoryClearTask(NotificationContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebView webView = activity.mWebView;
        if (webView == null) {
            return;
        }

        // An exception thrown while clearing is swallowed, so it does not propagate out of run.
        try {
            webView.clearHistory();
        } catch (Exception e) {
        }
    }
}
