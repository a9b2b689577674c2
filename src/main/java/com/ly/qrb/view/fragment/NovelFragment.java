/*
 * Shows a reader page in a WebView inside the fragment, or a no-network or empty state in the
 * status view instead. initData sizes the status-bar spacer, configures the WebView and sets up
 * the retry listener. initView reads the reader address from preferences and loads it only when
 * the device is online. Links tapped in the page never load in place: web links open a separate
 * web activity, and other schemes go to the system as a view intent.
 */
package com.ly.qrb.view.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.WebViewActivity;

import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.ui.callback.NovelChromeClient;
import app.ui.callback.NovelRetryClickListener;

/**
 * @Describe 图书阅读client
 */

public class NovelFragment extends BaseFragment {

    @BindView(R.id.web_view)
    public WebView mWebView;

    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.view_status)
    public View view_status;

    @BindView(R.id.progressbar)
    public NumberProgressBar mNumberProgressBar;

    public WebChromeClient chromeClient = new NovelChromeClient(this);
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_WEB_TITLE = "WEB_TITLE";
    public String novelUrl;
    public String webTitle;

    public static final String WEB_VIEW_ACTIVITY_NAME = "WebViewActivity";

    /**
     * JavaScript, DOM storage, database and app cache are switched on so the page's scripts can
     * run; zoom is switched off, and wide viewport with overview mode fits the page to the screen
     * width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSettings() {
        final WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//支持js
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        mWebSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        mWebSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        mWebSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        mWebSettings.setSaveFormData(true);//保存表单数据
        mWebSettings.setSavePassword(false);//不保存密码
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWebSettings.setSupportZoom(false);//不要放大缩小
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        mWebView.setLongClickable(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        //设置辅助HTML5支持
        mWebView.setWebChromeClient(chromeClient);
        //设置WebViewClient类
        mWebView.setWebViewClient(new UrlLoadClient());

        mWebSettings.setAppCacheEnabled(true);//开启应用程序缓存
        mWebSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
        mWebSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
    }

    class UrlLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(NovelFragment.class.getName(), "============shouldOverrideUrlLoading===" + url);
            if (!url.startsWith("https://") && !url.startsWith("http://")) {//打开其他应用程序
                try {
                    //开启内置应用程序
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // Both branches return true, which keeps the WebView on the reader page; http and
                // https links open in WebViewActivity with the address under EXTRA_URL.
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_URL, url);
                launchActivityWithBundle(WebViewActivity.class, bundle);
                return true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown, and only if the binding left it
        // set.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_novel_webview;
    }

    @Override
    public void initData() {
        // The cast assumes view_status sits in a LinearLayout; its height is set to the status bar
        // height so the content starts below it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_status.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = ScreenSizeUtils.getStatusBarHeight(activity);
        view_status.setLayoutParams(linearParams);

        initWebSettings();

        multipleStatusView.setOnRetryClickListener(new NovelRetryClickListener(this));

    }

    @Override
    public void initView() {
        // A saved NOVEL_URL preference takes priority; the literal is used only as the default
        // when nothing is saved.
        novelUrl = (String) PrefsHelper.getValue(context, "NOVEL_URL", "http://reader.example");
        webTitle = getActivity().getIntent().getStringExtra(EXTRA_WEB_TITLE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {//去除ActionBar
            ActionBar anActionBar = getActivity().getActionBar();
            if (anActionBar != null) {
                anActionBar.hide();
            }
        }
        // The checks run in this order: with no connection the no-network view shows even if an
        // address exists, an empty address shows the empty view, and only otherwise does the page
        // load.
        if (!NetworkUtils.isConnected(getContext())) {
            multipleStatusView.showNoNetwork();
        } else if (TextUtils.isEmpty(novelUrl)) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
            mWebView.loadUrl(novelUrl);
        }
    }

    @Override
    public void bindListeners() {

    }
}
