/*
 * Sets up a web view that loads the offer page and hands three kinds of page events back to native
 * code: script calls through the bridge, download links and the back key. initView must run before
 * initData, because the client, the bridge and the download listener have to be in place before
 * the first load.
 */
package com.ly.qrb.view.activity.sharetask;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

import com.blankj.utilcode.util.AppUtils;

import app.ads.AdManager;
import app.sharetask.listeners.AdInstallFalseCallback;
import app.sharetask.listeners.AdInstallTrueCallback;
import app.sharetask.listeners.AdListBackClickListener;
import app.sharetask.listeners.AdListChromeClient;
import app.sharetask.listeners.AdListRefreshListener;
import app.sharetask.listeners.AdListWebViewClient;
import app.sharetask.listeners.CancelClickListener;
import app.sharetask.listeners.DownloadClickListener;
import butterknife.BindView;

/**
 * The direct-ads offer list: the ad server's activity page in a web view; pulling down reloads it,
 * back goes back in the page first. The page asks whether an offer's app is installed, and an
 * offer's APK link asks before DownLoadService fetches it.
 */
public class AdListActivity extends BaseActivity implements DownloadListener {

    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.webview)
    public WebView mWebView;

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_list;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        WebSettings settings = mWebView.getSettings();
        // Script must be on, or neither the page's own code nor its calls into the bridge below
        // will run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new AdListWebViewClient(this));
        mWebView.setWebChromeClient(new AdListChromeClient(this));
        // Page script reaches this activity as window.android, and it can call only the methods
        // marked @JavascriptInterface.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setDownloadListener(this);
        swipeLayout.setOnRefreshListener(new AdListRefreshListener(this));
        // The layout may have no back button, so the listener is set only when there is one.
        if (backButton != null) {
            backButton.setOnClickListener(new AdListBackClickListener(this));
        }
    }

    @Override
    public void initData() {
        mWebView.loadUrl(AdManager.buildActivityUrl(this, 0));
    }

    /** The page's install check: the answer goes back to its CheckInstall_Return. */
    @JavascriptInterface
    public void CheckInstall(String packageName) {
        // Bridge calls arrive on a web view thread, not the main thread. The install check runs
        // here, and only the chosen callback is posted to the UI thread.
        runOnUiThread(AppUtils.isAppInstalled(packageName) ? new AdInstallTrueCallback(this) : new AdInstallFalseCallback(this));
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Nothing is fetched at this point. The URL goes to DownloadClickListener, so a download
        // starts only from the positive button.
        new AlertDialog.Builder(this).setMessage("是否下载该应用？")
                .setPositiveButton("下载", new DownloadClickListener(this, url))
                .setNegativeButton("取消", new CancelClickListener(this))
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back steps back in it and returning true consumes the key.
        // Otherwise the superclass handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
