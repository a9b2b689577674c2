/*
 * Reloads the page when the user pulls to refresh, by loading the URL that AdListActivity's
 * WebView reports through getUrl. The spinner is not stopped here.
 */
package app.sharetask.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

public class AdListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public AdListRefreshListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mWebView.loadUrl(activity.mWebView.getUrl());
    }
}
