/*
 * Stand-in for the fifthera ECMall SDK's ECBaseWebView: not the vendor's code; written from this
 * app's callers and from the SDK's pieces that the app holds in app.webview.bridge. A WebView that
 * loads pages through the bridge tasks (UrlLoadTask, StartupTask), keeps the app's WebViewClient
 * as a delegate behind WebViewClientProxy, shows the page's JS dialogs (JsDialogChromeClient), and
 * hands the page's JS calls to the Java objects added with addJavascriptObject(Object):
 * the page calls window._dsbridge.call("method" or "namespace.method", argsJson), where argsJson
 * is {"data": ..., "_dscbstub": "callbackName"}; a method that takes (Object, ResultCallback)
 * answers later through window[callbackName] (JsCallbackResponder), any other returns
 * {"code": 0, "data": result} at once. The "_dsb" namespace (BridgeInternalApi) holds the bridge's
 * own calls: returnValue, closePage and disableJavascriptDialogBlock.
 */
package com.fifthera.ecmall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webview.bridge.JsCallbackResponder;
import app.webview.bridge.ResultCallback;
import app.webview.bridge.StartupTask;
import app.webview.bridge.TypedMarker;
import app.webview.bridge.UrlLoadTask;
import app.webview.bridge.UrlLoadWithHeadersTask;
import app.webview.bridge.WebViewClientProxy;

public class ECBaseWebView extends WebView {
    /** Asked before the page closes the window; false keeps it open. */
    public interface CloseListener {
        boolean onClose();
    }

    /** Calls from this side to the page that wait for the page's returnValue, by call id. */
    public final Map<Integer, TypedMarker> pendingCallbacks = new HashMap<>();

    final Map<String, Object> javascriptObjects = new HashMap<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebViewClient clientDelegate;
    private View errorView;
    private View loadingView;
    private View loadingCover;
    private List<String> scriptQueue = new ArrayList<>();
    private CloseListener closeListener;
    boolean dialogEnabled = true;

    public ECBaseWebView(Context context) {
        super(context);
        init();
    }

    public ECBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(new WebViewClientProxy(this));
        super.setWebChromeClient(new JsDialogChromeClient(this));
        javascriptObjects.put("_dsb", new BridgeInternalApi(this));
        addJavascriptInterface(new InnerJavascriptInterface(this), "_dsbridge");
    }

    /** Adds the Java object whose methods the page may call (the default namespace). */
    public void addJavascriptObject(Object jsApi) {
        javascriptObjects.put("", jsApi);
    }

    /** The app's client is kept as a delegate; the proxy stays installed. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.clientDelegate = client;
    }

    @Override
    public void loadUrl(String url) {
        runOnMain(new UrlLoadTask(this, url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        runOnMain(new UrlLoadWithHeadersTask(this, url, headers));
    }

    /** Reloads the page with an empty script queue. */
    public void reloadPage() {
        runOnMain(new StartupTask(this));
    }

    /** Runs a script in the page, on the main thread. */
    public void evaluateJs(final String script) {
        runOnMain(() -> evaluateJavascript(script, null));
    }

    /**
     * Told whether a link outside the web (another app's scheme) was opened; the page stays as it
     * is either way.
     */
    public void onUrlIntercepted(boolean opened) {
    }

    void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private void loadDirect(String url) {
        super.loadUrl(url);
    }

    private void loadDirect(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
    }

    public static WebViewClient getClientDelegate(ECBaseWebView webView) {
        return webView.clientDelegate;
    }

    public static View getErrorView(ECBaseWebView webView) {
        return webView.errorView;
    }

    public static View getLoadingView(ECBaseWebView webView) {
        return webView.loadingView;
    }

    public static View getLoadingCover(ECBaseWebView webView) {
        return webView.loadingCover;
    }

    public static void setScriptQueue(ECBaseWebView webView, List scripts) {
        webView.scriptQueue = scripts;
    }

    public static void loadPlainUrl(ECBaseWebView webView, String url) {
        webView.loadDirect(url);
    }

    public static void loadJavascriptUrl(ECBaseWebView webView, String url) {
        webView.loadDirect(url);
    }

    public static void loadPlainUrlWithHeaders(ECBaseWebView webView, String url, Map headers) {
        webView.loadDirect(url, headers);
    }

    public static void loadJavascriptUrlWithHeaders(ECBaseWebView webView, String url, Map headers) {
        webView.loadDirect(url, headers);
    }

    public static void loadPageUrl(ECBaseWebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void reloadPage(ECBaseWebView webView) {
        webView.reload();
    }

    public static boolean isDialogEnabled(ECBaseWebView webView) {
        return webView.dialogEnabled;
    }

    public static CloseListener getCloseListener(ECBaseWebView webView) {
        return webView.closeListener;
    }

    /** The one object the page sees (window._dsbridge); it dispatches each call by name. */
    public static class InnerJavascriptInterface {
        public final ECBaseWebView webView;

        InnerJavascriptInterface(ECBaseWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject result = new JSONObject();
            try {
                String namespace = "";
                String name = methodName;
                int dot = methodName.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = methodName.substring(0, dot);
                    name = methodName.substring(dot + 1);
                }
                Object target = webView.javascriptObjects.get(namespace);
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                String callbackId = args.optString("_dscbstub", null);
                result.put("code", -1);
                if (target == null) {
                    return result.toString();
                }
                Method async = find(target, name, true);
                if (async != null && callbackId != null) {
                    ResultCallback responder = new JsCallbackResponder(this, callbackId);
                    async.invoke(target, data, responder);
                    result.put("code", 0);
                    return result.toString();
                }
                Method sync = find(target, name, false);
                if (sync == null) {
                    return result.toString();
                }
                Object value = sync.invoke(target, data);
                result.put("code", 0);
                result.put("data", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result.toString();
        }

        private static Method find(Object target, String name, boolean async) {
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (async && types.length == 2 && types[1] == ResultCallback.class) {
                    return method;
                }
                if (!async && types.length == 1) {
                    return method;
                }
            }
            return null;
        }
    }
}
