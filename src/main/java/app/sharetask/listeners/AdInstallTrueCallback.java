/*
 * Calls the page's JavaScript function CheckInstall_Return with 1 by loading a javascript: URL
 * into AdListActivity's WebView; the matching callback passes 0.
 */
package app.sharetask.listeners;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

public class AdInstallTrueCallback implements Runnable {
    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public AdInstallTrueCallback(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.loadUrl("javascript:CheckInstall_Return(1)");
    }
}
