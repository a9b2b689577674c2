/*
 * Sends a native result back to the page by calling a global JavaScript function named by the
 * callback id. Afterwards it deletes that function from window. A null callback id sends nothing.
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECBaseWebView;

import org.json.JSONObject;

public final class JsCallbackResponder implements ResultCallback {
        public final ECBaseWebView.InnerJavascriptInterface bridge;
        public final String callbackId;

        public JsCallbackResponder(ECBaseWebView.InnerJavascriptInterface bridge, String callbackId) {
            this.bridge = bridge;
            this.callbackId = callbackId;
        }

        @Override
        public final void onResult(Object result) {
            try {
                JSONObject json = new JSONObject();
                // The result is wrapped in an envelope with code 0, but the page function receives
                // only the data field.
                json.put("code", 0);
                json.put("data", result);
                if (this.callbackId != null) {
                    // Call the page's callback function with the result, then remove it from window
                    String name = JSONObject.quote(this.callbackId);
                    // For id "cb1" and result 5 the script becomes
                    // window["cb1"]({"code":0,"data":5}.data);delete window["cb1"]. Quoting keeps
                    // the id a JavaScript string literal.
                    String script = String.format("window[%s](%s.data);", name, json.toString()) + "delete window[" + name + "]";
                    this.bridge.webView.evaluateJs(script);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
