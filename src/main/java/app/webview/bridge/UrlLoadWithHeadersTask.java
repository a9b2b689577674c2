/*
 * Runnable that loads a URL with extra request headers, choosing between a normal page load and a
 * javascript: URL. Both branches pass the same header map.
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECBaseWebView;

import java.util.ArrayList;
import java.util.Map;

public final class UrlLoadWithHeadersTask implements Runnable {
        public final ECBaseWebView webView;
        public final String url;
        public final Map headers;

        public UrlLoadWithHeadersTask(ECBaseWebView webView, String url, Map headers) {
            this.webView = webView;
            this.url = url;
            this.headers = headers;
        }

        @Override
        public final void run() {
            // startsWith is case-sensitive, so "JavaScript:f()" counts as a normal URL. Like a
            // null URL, it resets the script queue before loading.
            if (this.url == null || !this.url.startsWith("javascript:")) {
                ECBaseWebView.setScriptQueue(this.webView, new ArrayList());
                ECBaseWebView.loadPlainUrlWithHeaders(this.webView, this.url, this.headers);
                return;
            }
            ECBaseWebView.loadJavascriptUrlWithHeaders(this.webView, this.url, this.headers);
            return;
        }
    }
