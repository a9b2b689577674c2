/*
 * Runnable that loads the stored URL into the stored web view through ECBaseWebView.loadPageUrl,
 * on whatever thread runs it.
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECBaseWebView;

public final class PageUrlLoadTask implements Runnable {
        public final ECBaseWebView webView;
        public final String url;

        public PageUrlLoadTask(ECBaseWebView webView, String url) {
            this.webView = webView;
            this.url = url;
        }

        @Override
        public final void run() {
            ECBaseWebView.loadPageUrl(this.webView, this.url);
        }
    }
