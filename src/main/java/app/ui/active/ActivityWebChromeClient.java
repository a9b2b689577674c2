/*
 * Chrome client for the activity WebView page. A JavaScript alert carrying the exact not-logged-in
 * message also pops a confirm dialog whose button opens the login screen, and each page title
 * received is copied into the activity's title view. The other overrides only pass through to the
 * base class.
 */
package app.ui.active;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.active.ActivieActivity;

import app.dialog.DialogUtils;

public class ActivityWebChromeClient extends WebChromeClient {
    public final ActivieActivity activity;

    public ActivityWebChromeClient(ActivieActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        if (TextUtils.equals("用户未登录，请先完成登录", message)) {
            // Failures while creating or showing the dialog are swallowed; either way, the alert
            // still goes to the default handling below.
            try {
                DialogUtils.createConfirmDialog(activity, message, new LoginDialogClickListener(this)).show();
            } catch (Exception e) {
            }
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // R.id.tv_title must exist in the activity layout, since the result is used without a null
        // check.
        TextView textView = (TextView) activity.findViewById(R.id.tv_title);
        textView.setText(title);
    }
}
