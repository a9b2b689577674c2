/*
 * Chrome client for AdListActivity's WebView that turns JavaScript alerts into long toasts and
 * drives the swipe-refresh spinner from the page's load progress.
 */
package app.sharetask.listeners;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

public class AdListChromeClient extends WebChromeClient {
    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public AdListChromeClient(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        // Confirming and then returning true marks the alert as handled, so the WebView shows no
        // dialog of its own and the page script carries on as if OK had been pressed.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress 100 stops the spinner and any lower value starts it. The isRefreshing check
        // avoids setting it again on each progress step, e.g. 10, 40, 80.
        if (newProgress == 100) {
            activity.swipeLayout.setRefreshing(false);
        } else {
            if (!activity.swipeLayout.isRefreshing()) {
                activity.swipeLayout.setRefreshing(true);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
