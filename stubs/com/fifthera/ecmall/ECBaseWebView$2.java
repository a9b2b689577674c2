/*
 * Part of the stand-in for the fifthera ECMall SDK: not the vendor's code. The bridge's own calls
 * (namespace "_dsb"), named as the app's bridge tasks expect (an SDK class once anonymous, hence
 * the name and the this$0 field): returnValue completes a pending call (CallbackResultTask),
 * closePage closes the page (CloseWindowTask), disableJavascriptDialogBlock switches the page's
 * JS dialogs off ({"disable": true}) or on.
 */
package com.fifthera.ecmall;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import app.webview.bridge.CallbackResultTask;
import app.webview.bridge.CloseWindowTask;

public class ECBaseWebView$2 {
    public final ECBaseWebView this$0;

    public ECBaseWebView$2(ECBaseWebView webView) {
        this.this$0 = webView;
    }

    @JavascriptInterface
    public void returnValue(Object json) {
        this$0.mainHandler.post(new CallbackResultTask(this, json));
    }

    @JavascriptInterface
    public void closePage(Object arg) {
        this$0.mainHandler.post(new CloseWindowTask(this));
    }

    @JavascriptInterface
    public void disableJavascriptDialogBlock(Object arg) {
        boolean disable = !(arg instanceof JSONObject) || ((JSONObject) arg).optBoolean("disable", true);
        this$0.dialogEnabled = !disable;
    }
}
