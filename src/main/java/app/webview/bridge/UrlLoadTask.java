/*
 * Runnable that loads a URL into the web view, choosing between a normal page load and a
 * javascript: URL.
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECBaseWebView;

import java.util.ArrayList;

public final class UrlLoadTask implements Runnable {
        public final ECBaseWebView webView;
        public final String url;

        public UrlLoadTask(ECBaseWebView webView, String url) {
            this.webView = webView;
            this.url = url;
        }

        @Override
        public final void run() {
            // A null URL takes the normal branch. Only normal loads reset the script queue first,
            // so a page URL clears it while "javascript:f()" keeps it.
            if (this.url == null || !this.url.startsWith("javascript:")) {
                ECBaseWebView.setScriptQueue(this.webView, new ArrayList());
                ECBaseWebView.loadPlainUrl(this.webView, this.url);
                return;
            }
            ECBaseWebView.loadJavascriptUrl(this.webView, this.url);
        }
    }
