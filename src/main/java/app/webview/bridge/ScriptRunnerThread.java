/*
 * Background thread that decodes the stored script with ScriptDecoder and passes the decoded
 * string to the callback.
 */
package app.webview.bridge;

import app.webview.bridge.util.ScriptDecoder;

import com.fifthera.ecmall.JSApi;

public final class ScriptRunnerThread extends Thread {
        public final JSApi api;
        public final String script;
        public final ResultCallback callback;

        public ScriptRunnerThread(JSApi api, String script, ResultCallback callback) {
            this.api = api;
            this.script = script;
            this.callback = callback;
        }

        @Override
        public final void run() {
            String result = ScriptDecoder.decode(this.script);
            // The callback runs on this background thread, so any view work it needs must be
            // posted to the UI thread by the callback itself.
            callback.onResult(result);
        }
    }
