/*
 * Closes the current web page by sending a back press to the hosting Activity. It first asks the
 * web view's close listener, and goes ahead when no listener is set or when the listener's onClose
 * returns true.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.Context;

import com.fifthera.ecmall.ECBaseWebView;
import com.fifthera.ecmall.BridgeInternalApi;

public final class CloseWindowTask implements Runnable {
        public final BridgeInternalApi host;

        public CloseWindowTask(BridgeInternalApi host) {
            this.host = host;
        }

        @Override
        public final void run() {
            // Without a close listener, or when it allows closing, leave the hosting activity
            if (ECBaseWebView.getCloseListener(host.webView) == null || ECBaseWebView.getCloseListener(host.webView).onClose()) {
                Context context = host.webView.getContext();
                // Only an Activity context can take the back press; for any other context type
                // nothing happens.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        }
    }
