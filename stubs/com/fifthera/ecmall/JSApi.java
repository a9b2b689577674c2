/*
 * Stand-in for the fifthera ECMall SDK's JSApi: not the vendor's code; written from this app's
 * callers and bridge classes. The Java object the mall page calls (added with
 * ECBaseWebView.addJavascriptObject(Object)): it opens a url (OpenUrlTask), runs a script's text through
 * ScriptRunnerThread and answers the page's callback with the result (asynchronously), and passes
 * the page's loading, progress and back requests to the app's NavigationController, on the main
 * thread.
 */
package com.fifthera.ecmall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.webview.bridge.NavigationController;
import app.webview.bridge.OpenUrlTask;
import app.webview.bridge.ResultCallback;
import app.webview.bridge.ScriptRunnerThread;

public class JSApi {
    private final Context context;
    private final boolean debug;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NavigationController controller;

    public JSApi(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    /** Sets the app's handler for the page's loading, progress and back requests. */
    public void setNavigationController(NavigationController controller) {
        this.controller = controller;
    }

    public static Context getHostContext(JSApi api) {
        return api.context;
    }

    @JavascriptInterface
    public void openUrl(Object url) {
        log("openUrl", url);
        mainHandler.post(new OpenUrlTask(this, String.valueOf(url)));
    }

    @JavascriptInterface
    public void decodeScript(Object script, ResultCallback callback) {
        log("decodeScript", script);
        new ScriptRunnerThread(this, String.valueOf(script), callback).start();
    }

    @JavascriptInterface
    public void showLoading(Object arg) {
        log("showLoading", arg);
        mainHandler.post(() -> {
            if (controller != null) {
                controller.showLoading();
            }
        });
    }

    @JavascriptInterface
    public void hideLoading(Object arg) {
        log("hideLoading", arg);
        mainHandler.post(() -> {
            if (controller != null) {
                controller.hideLoading();
            }
        });
    }

    @JavascriptInterface
    public void setProgress(Object progress) {
        log("setProgress", progress);
        final int value = progress instanceof Number ? ((Number) progress).intValue() : parse(progress);
        mainHandler.post(() -> {
            if (controller != null) {
                controller.setProgress(value);
            }
        });
    }

    @JavascriptInterface
    public void goBack(Object arg) {
        log("goBack", arg);
        mainHandler.post(() -> {
            if (controller != null) {
                controller.goBack();
            }
        });
    }

    private static int parse(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void log(String method, Object arg) {
        if (debug) {
            Log.d("JSApi", method + "(" + arg + ")");
        }
    }
}
