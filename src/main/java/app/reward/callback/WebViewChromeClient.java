/*
 * Chrome client for WebViewActivity that shows load progress in its numeric progress bar and sets
 * the title bar text.
 */
package app.reward.callback;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Reaching 100 hides the bar; lower values only update its progress and never show it
        // again.
        if (newProgress == 100) {
            activity.mNumberProgressBar.setVisibility(View.GONE);
        } else {
            activity.mNumberProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The activity's preset title wins when non-empty; otherwise the page's title is shown.
        activity.tvTitle.setText(TextUtils.isEmpty(activity.title) ? title : activity.title);
        super.onReceivedTitle(view, title);
    }
}
