/*
 * Click listener that reloads the page currently shown in the bound web view whenever the view it
 * is attached to is clicked.
 */
package app.webview.bridge;

import android.view.View;

import com.fifthera.ecmall.ECBaseWebView;

public final class ReloadClickListener implements View.OnClickListener {
        public final ECBaseWebView webView;

        public ReloadClickListener(ECBaseWebView webView) {
            this.webView = webView;
        }

        @Override
        public final void onClick(View v) {
            this.webView.reload();
        }
    }
