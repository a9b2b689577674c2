/*
 * Dialog button listener that resolves a page's JavaScript confirm() with the button the user
 * pressed. It does so only while ECBaseWebView.isDialogEnabled reports dialogs enabled for the
 * owner's web view.
 */
package app.webview.bridge;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.fifthera.ecmall.ECBaseWebView;
import com.fifthera.ecmall.JsDialogChromeClient;

public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
        public final JsResult result;
        public final JsDialogChromeClient owner;

        public JsConfirmClickListener(JsDialogChromeClient owner, JsResult result) {
            this.owner = owner;
            this.result = result;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // When dialogs are disabled the JsResult is left unanswered by this listener.
            if (ECBaseWebView.isDialogEnabled(this.owner.webView)) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so confirm() returns true for the
                // positive button and false for any other button.
                if (which == -1) {
                    result.confirm();
                } else {
                    result.cancel();
                }
            }
        }
    }
