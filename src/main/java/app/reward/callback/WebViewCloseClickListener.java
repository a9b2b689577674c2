/*
 * Click handler that closes the web view screen by finishing the activity directly, bypassing its
 * back handling.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;

public class WebViewCloseClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
