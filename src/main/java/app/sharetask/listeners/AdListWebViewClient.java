/*
 * Decides how link navigation inside AdListActivity's WebView is loaded.
 */
package app.sharetask.listeners;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

public class AdListWebViewClient extends WebViewClient {
    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public AdListWebViewClient(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Below API 26 the link is loaded into this WebView by hand and true is returned. From API
        // 26 on, returning false lets the WebView load the URL itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//如果小于26
            view.loadUrl(url);
            return true;
        }
        return false;
    }
}
