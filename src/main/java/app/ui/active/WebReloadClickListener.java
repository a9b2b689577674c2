/*
 * Click listener that reloads the current page in ActivieActivity's WebView; the WebView must
 * already exist, since it is used without a check.
 */
package app.ui.active;

import android.view.View;

import com.ly.qrb.view.activity.active.ActivieActivity;

public class WebReloadClickListener implements View.OnClickListener {

    public final ActivieActivity activity;

    public WebReloadClickListener(ActivieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivieActivity.getWebView(activity).reload();
    }
}
