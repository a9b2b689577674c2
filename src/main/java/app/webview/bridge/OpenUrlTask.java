/*
 * Runnable that opens the stored URL in a newly created ECWebView built from the JSApi host
 * context, not in an existing view.
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECWebView;
import com.fifthera.ecmall.JSApi;

public final class OpenUrlTask implements Runnable {
        public final JSApi api;
        public final String url;

        public OpenUrlTask(JSApi api, String url) {
            this.api = api;
            this.url = url;
        }

        @Override
        public final void run() {
            new ECWebView(JSApi.getHostContext(this.api)).loadUrl(url);
        }
    }
