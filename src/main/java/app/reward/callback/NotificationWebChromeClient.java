/*
 * Drives the notification screen's number progress bar from the WebView's load progress and then
 * lets the base class handle the same event.
 */
package app.reward.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.NotificationContentActivity;

public class NotificationWebChromeClient extends WebChromeClient {
    public final NotificationContentActivity activity;

    public NotificationWebChromeClient(NotificationContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // At 100 the bar is hidden instead of updated, while any lower value, e.g. 40, just sets
        // the bar's progress. Nothing here makes the bar visible again.
        if (progress == 100) {
            activity.mNumberProgressBar.setVisibility(View.GONE);
        } else {
            activity.mNumberProgressBar.setProgress(progress);
        }
        super.onProgressChanged(view, progress);
    }
}
