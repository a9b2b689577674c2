/*
 * Runnable that replaces the web view's script queue with a new empty list and then reloads the
 * page, so no earlier queued scripts remain.
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECBaseWebView;

import java.util.ArrayList;

public final class StartupTask implements Runnable {
        public final ECBaseWebView webView;

        public StartupTask(ECBaseWebView webView) {
            this.webView = webView;
        }

        @Override
        public final void run() {
            ECBaseWebView.setScriptQueue(this.webView, new ArrayList());
            ECBaseWebView.reloadPage(this.webView);
        }
    }
