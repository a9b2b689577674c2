/*
 * Click handler that passes a view click to the web view screen's own back handling, the same path
 * the system back key takes.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;

public class WebViewBackClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
