/*
 * Handles the back button of AdListActivity. It steps back through the WebView history while any
 * exists, and finishes the activity only when there is no earlier page to return to.
 */
package app.sharetask.listeners;

import android.view.View;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

public class AdListBackClickListener implements View.OnClickListener {
    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public AdListBackClickListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();// 返回上一页面
        } else {
            activity.finish();
        }
    }
}
