/*
 * Owns the game screen's WebView: configureWebView sets JavaScript, storage, cache and zoom
 * settings, installs the page and chrome clients and exposes the activity to page script as
 * tqcallback. The activity then drives loading through loadUrl and reload and ends with destroy.
 * After destroy the reference is null, so later loadUrl and reload calls do nothing.
 */
package com.calroza.tqgamesdk.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewController {
  public WebView webView;

  public WebViewController(WebView _webView) {
      webView = _webView;
  }

  public void reload() {
      if (webView != null) {
          webView.reload();
      }
  }

  /**
   * Detaches the view first; removeAllViews on the parent also removes any sibling views in that
   * container. Any exception, such as a missing parent, is caught so finishGame continues.
   */
  public void destroy() {
      try {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeAllViews();
            webView.stopLoading();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
      } catch (Exception ignore){}
  }

  public void loadUrl(String url) {
    if (webView != null) {
        webView.loadUrl(url);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  public void configureWebView(H5GameActivity activity) {
      WebSettings settings = webView.getSettings();
      CookieManager.getInstance().setAcceptCookie(true);
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
      }
      webView.setLongClickable(false);
      webView.setScrollbarFadingEnabled(true);
      webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      webView.setDrawingCacheEnabled(true);
      webView.setWebChromeClient(chromeClient);
      webView.setWebViewClient(new PageWebViewClient());
      webView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
      // Exposes every @JavascriptInterface method of the activity to page script as the tqcallback
      // object.
      webView.addJavascriptInterface(activity, "tqcallback");
      settings.setLoadsImagesAutomatically(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setSaveFormData(true);
      settings.setSupportZoom(true);
      settings.setSupportMultipleWindows(true);
      settings.setAppCacheEnabled(true);
      settings.setDatabaseEnabled(true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // On Lollipop and later, lets a secure page load some insecure resources such as images.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
      settings.setDefaultTextEncodingName("UTF-8");
      try {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database path is the app's data directory plus /databases/; a NullPointerException from
        // a missing parent directory is caught and logged.
        String dir = activity.getFilesDir().getParentFile().getPath();
          String appCachePath = dir + "/databases/";
          settings.setDatabasePath(appCachePath);
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
      settings.setAllowFileAccess(true);

      // Plain file access stays on, but scripts in file URLs can't read other files or
      // cross-origin content.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        settings.setAllowFileAccessFromFileURLs(false);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        settings.setAllowUniversalAccessFromFileURLs(false);

      settings.setDisplayZoomControls(false);
      settings.setBuiltInZoomControls(true);

      settings.setRenderPriority(WebSettings.RenderPriority.HIGH);


      // LOAD_NO_CACHE skips the HTTP cache and loads every resource from the network.
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

      // Replaces the inside-overlay style set earlier; the later call is the one that applies.
      webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
      webView.setHorizontalScrollbarOverlay(true);
      webView.setHorizontalScrollBarEnabled(true);
      webView.requestFocus();
  }

  public WebChromeClient chromeClient = new WebChromeClient() {


    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
      return super.onJsAlert(view, url, message, result);
    }
  };

  /**
   * Only logs page start and finish under the activity's class name; other page events keep the
   * base client's handling.
   */
  class PageWebViewClient extends WebViewClient {

      public PageWebViewClient() {

      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LevelLogUtils.info(H5GameActivity.class.getName(),
            "===================onPageFinished==");
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
        LevelLogUtils.info(H5GameActivity.class.getName(),
            "===================onPageStarted==");
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
          // the default handling cancels the load on certificate errors
          super.onReceivedSslError(view, handler, e);
      }

  }
}
