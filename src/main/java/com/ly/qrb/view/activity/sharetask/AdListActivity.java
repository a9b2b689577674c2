package com.ly.qrb.view.activity.sharetask;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

import app.ads.AdManager;
import app.sharetask.listeners.AdListBackClickListener;
import app.sharetask.listeners.AdListChromeClient;
import app.sharetask.listeners.AdListRefreshListener;
import app.sharetask.listeners.AdListWebViewClient;
import butterknife.BindView;

/**
 * The direct-ads offer list: the ad server's activity page in a web view; pulling down reloads it,
 * back goes back in the page first.
 */
public class AdListActivity extends BaseActivity {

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
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new AdListWebViewClient(this));
        mWebView.setWebChromeClient(new AdListChromeClient(this));
        swipeLayout.setOnRefreshListener(new AdListRefreshListener(this));
        if (backButton != null) {
            backButton.setOnClickListener(new AdListBackClickListener(this));
        }
    }

    @Override
    public void initData() {
        mWebView.loadUrl(AdManager.buildActivityUrl(this, 0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
