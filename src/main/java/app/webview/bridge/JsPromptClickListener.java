/*
 * Dialog button listener that answers a page's JavaScript prompt() with the text in the dialog's
 * EditText. It does so only while dialogs are enabled on the owner's web view.
 */
package app.webview.bridge;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.fifthera.ecmall.ECBaseWebView;
import com.fifthera.ecmall.JsDialogChromeClient;

public final class JsPromptClickListener implements DialogInterface.OnClickListener {
        public final JsDialogChromeClient owner;
        public final JsPromptResult result;
        public final EditText input;

        public JsPromptClickListener(JsDialogChromeClient owner, JsPromptResult result, EditText input) {
            this.owner = owner;
            this.result = result;
            this.input = input;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (ECBaseWebView.isDialogEnabled(this.owner.webView)) {
                // -1 is BUTTON_POSITIVE: typing "42" and pressing it makes prompt() return "42" in
                // the page, while any other button makes prompt() return null.
                if (which == -1) {
                    result.confirm(this.input.getText().toString());
                } else {
                    result.cancel();
                }
            }
        }
    }
