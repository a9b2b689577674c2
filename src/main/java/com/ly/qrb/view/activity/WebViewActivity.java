/*
 * Shows a web page in a WebView, taking the URL and title from the starting Intent under URL_KEY
 * and WEB_TITLE_KEY. initView sets up the WebView and the back, close and retry listeners.
 * initData then checks the network and the URL before loading the page, and shows a no-network or
 * empty state when either is missing. Links whose scheme is not http or https go to the system as
 * ACTION_VIEW intents. Back presses walk the WebView's history before closing the activity.
 */
package com.ly.qrb.view.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

import app.util.Logger;
import app.util.NetworkUtils;
import app.reward.callback.WebViewBackClickListener;
import app.reward.callback.WebViewCloseClickListener;
import app.reward.callback.WebViewRetryClickListener;
import app.reward.callback.WebViewChromeClient;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.progressbar)
    public NumberProgressBar mNumberProgressBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.im_item_finish)
    public ImageView btnFinish;
    public static final String URL_KEY = "URL";
    public static final String WEB_TITLE_KEY = "WEB_TITLE";
    public String url;
    public String title;
    /**
     * Created together with the activity and attached to the WebView in initWebSettings.
     */
    public WebChromeClient mWebChromeClient = new WebViewChromeClient(this);
    public static final String TAG = "WebViewActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // Settings and clients are set here, before initData calls loadUrl, so the first page
        // already uses them.
        initWebSettings();
        backButton.setOnClickListener(new WebViewBackClickListener(this));
        btnFinish.setOnClickListener(new WebViewCloseClickListener(this));
        multipleStatusView.setOnRetryClickListener(new WebViewRetryClickListener(this));
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra(URL_KEY);
        title = getIntent().getStringExtra(WEB_TITLE_KEY);
        // The action bar API exists only from Honeycomb on, so older releases skip hiding it;
        // getActionBar can also return null when the theme has no action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        // The network check comes first: with no connection the no-network view is shown even when
        // a URL was given, and nothing is loaded.
        if (!NetworkUtils.isConnected(this)) {
            multipleStatusView.showNoNetwork();
            return;
        }
        // A missing URL extra shows the empty view rather than passing null to loadUrl.
        if (null == url) {
            multipleStatusView.showEmpty();
            return;
        }
        mWebView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSettings() {
        WebSettings localWebSettings = mWebView.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setLoadsImagesAutomatically(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSaveFormData(true);
        // Form data is kept, but the WebView is told not to save passwords.
        localWebSettings.setSavePassword(false);
        localWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        localWebSettings.setSupportZoom(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // Plugin state is set only on releases above Froyo.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            localWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        mWebView.setLongClickable(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        mWebView.setWebChromeClient(mWebChromeClient);
        // The inner client below decides which URLs the WebView loads itself.
        mWebView.setWebViewClient(new WebViewClientImpl());

        localWebSettings.setAppCacheEnabled(true);
        localWebSettings.setDatabaseEnabled(true);
        localWebSettings.setDomStorageEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; only when there is none left does it close
        // the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The check keeps onDestroy from failing when the bound field has been cleared or was
        // never set.
        if (null != mWebView) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        // Null is returned as the title text for this screen.
        return null;
    }

    class WebViewClientImpl extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(TAG, "==========url===" + url);
            if (!(url.startsWith("https://") || url.startsWith("http://"))) {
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
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时由默认实现取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }

}
