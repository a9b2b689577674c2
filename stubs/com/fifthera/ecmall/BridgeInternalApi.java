/*
 * Part of the stand-in for the fifthera ECMall SDK: not the vendor's code. The bridge's own calls
 * (namespace "_dsb"): returnValue completes a pending call (CallbackResultTask), closePage closes
 * the page (CloseWindowTask), disableJavascriptDialogBlock switches the page's JS dialogs off
 * ({"disable": true}) or on.
 */
package com.fifthera.ecmall;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import app.webview.bridge.CallbackResultTask;
import app.webview.bridge.CloseWindowTask;

public class BridgeInternalApi {
    public final ECBaseWebView webView;

    public BridgeInternalApi(ECBaseWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void returnValue(Object json) {
        webView.mainHandler.post(new CallbackResultTask(this, json));
    }

    @JavascriptInterface
    public void closePage(Object arg) {
        webView.mainHandler.post(new CloseWindowTask(this));
    }

    @JavascriptInterface
    public void disableJavascriptDialogBlock(Object arg) {
        boolean disable = !(arg instanceof JSONObject) || ((JSONObject) arg).optBoolean("disable", true);
        webView.dialogEnabled = !disable;
    }
}
