/*
 * Shows a web page in a configured WebView and switches a status view between the no-network,
 * empty and content states. initWebView sets scripts, zoom, caching and cookies and installs both
 * the Chrome client and NovelWebViewClient. initData takes the address from the stored NOVEL_URL
 * preference, falling back to a fixed default, and loads it only when the device is online and the
 * address is not empty. Back walks the page history before leaving, onDestroy releases the
 * WebView, and NovelWebViewClient hands links with schemes other than http or https to other apps.
 */
package com.ly.qrb.view.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.NovelFragment;

import app.util.NetworkUtils;
import app.util.PrefsHelper;
import wallet.listeners.NovelChromeClient;
import wallet.listeners.NovelLoadingClickListener;

public class NovelActivity extends BaseActivity {

  public static final String URL_KEY = "URL";
  public static final String WEB_TITLE_KEY = "WEB_TITLE";

  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.main_multiplestatusview)
  public MultipleStatusView multipleStatusView;
  @BindView(R.id.web_view)
  public WebView mWebView;
  @BindView(R.id.progressbar)
  public NumberProgressBar mNumberProgressBar;
  /**
   * The client is created when the field is initialised, so it already exists when initWebView
   * attaches it.
   */
  public WebChromeClient chromeClient = new NovelChromeClient(this);

  public String url, webTitle;

  /**
   * With history such as page A then page B, back returns to A. Only when no earlier page remains
   * does the activity handle back normally.
   */
  @Override public void onBackPressed() {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * The WebView is destroyed before the superclass teardown. The null check covers a field that
   * was never bound or was already cleared.
   */
  @Override public void onDestroy() {
    if (mWebView != null) {
      mWebView.destroy();
    }
    super.onDestroy();
  }

  @Override public void initData() {
    // A stored NOVEL_URL value takes precedence, and the literal address is used only when none is
    // stored. The cast requires the preference to hold a String.
    url = (String) PrefsHelper.getValue(activity, "NOVEL_URL", "http://book.reader.example");
    webTitle = getIntent().getStringExtra(WEB_TITLE_KEY);

    // Connectivity is checked first, so an offline device shows no-network even if the address is
    // empty. An empty stored address such as "" shows the empty state and loads nothing.
    if (!NetworkUtils.isConnected(this)) {
      multipleStatusView.showNoNetwork();
      return;
    }
    if (TextUtils.isEmpty(url)) {
      multipleStatusView.showEmpty();
      return;
    }
    multipleStatusView.showContent();
    mWebView.loadUrl(url);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_novel;
  }

  @Override public void initView() {
    initWebView();

    multipleStatusView.setOnRetryClickListener(new NovelLoadingClickListener(this));
  }

  @Override public String getTitleText() {
    return "";
  }

  @SuppressLint("SetJavaScriptEnabled") public void initWebView() {
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true); // 设置是否支持JavaScript
    settings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js代码自动打开窗口
    settings.setLoadsImagesAutomatically(true);
    settings.setUseWideViewPort(true); // 设置是否启用Web内容比例自适应布局

    settings.setLoadWithOverviewMode(true); // 设置是否缩放到适合度。
    settings.setSaveFormData(true); // 设置保存表单数据。
    settings.setSavePassword(false); // 不保存密码
    settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); // 设置网页默认缩放密度
    settings.setSupportZoom(false); // 禁止放大缩小

    // 允许接受Cookie
    CookieManager.getInstance().setAcceptCookie(true);

    // Every API level above FROYO passes this check, so the plugin state is set to load on demand.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
      settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }
    mWebView.setLongClickable(false);
    mWebView.setScrollbarFadingEnabled(true);
    mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    mWebView.setDrawingCacheEnabled(true);
    mWebView.setWebChromeClient(chromeClient);

    mWebView.setWebViewClient(new NovelWebViewClient());
    // 缓存
    settings.setAppCacheEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
  }

  class NovelWebViewClient extends WebViewClient {

    public NovelWebViewClient() {
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Log.i(NovelFragment.class.getName(), "============shouldOverrideUrlLoading==="+url);
      if (url.startsWith("https://") || url.startsWith("http://")) {
        // 加载WebView
        return false;
      }
      // 不是https(http)开头的协议，尝试跳转到其他应用
      try {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }
  }
}
