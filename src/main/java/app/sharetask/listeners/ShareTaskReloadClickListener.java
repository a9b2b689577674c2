/*
 * Click handler that reloads ShareTaskDetialActivity's WebView with the activity's url field, read
 * at click time.
 */
package app.sharetask.listeners;

import android.view.View;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

public class ShareTaskReloadClickListener implements View.OnClickListener {
    private final ShareTaskDetialActivity activity;

    public ShareTaskReloadClickListener(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareTaskDetialActivity.getWebView(activity).loadUrl(activity.url);// 点击重新加载网页
    }
}
