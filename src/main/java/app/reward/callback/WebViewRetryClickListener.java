/*
 * Click handler for retrying: switches the status view to its loading state first, then reruns the
 * screen's data loading.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;

public class WebViewRetryClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewRetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.multipleStatusView.showLoading();
        activity.initData();
    }
}
