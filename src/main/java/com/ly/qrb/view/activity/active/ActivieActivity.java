/*
 * Shows a web page taken from the URL extra inside a WebView that is built in code, and lets a
 * logged-in user share an invite poster. The page URL gets the user id and app version appended;
 * it is loaded in initData and loaded again on each resume that follows a pause. The share button
 * and share-board callbacks reach back through the static accessors to shareInvitePic, which picks
 * a random cached or downloaded poster, or an asset as fallback. shareInviteWithQr then stamps a
 * QR code and an invite code on it and routes it to a platform share call. onDestroy detaches and
 * tears down the WebView.
 */
package com.ly.qrb.view.activity.active;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.network.ApiClient;
import app.ui.active.ActivityInviteClickListener;
import app.ui.active.ActivityWebChromeClient;
import app.ui.active.ActivityWebViewClient;
import app.ui.active.ShareClickListener;
import app.ui.active.ShareImageTarget;
import app.ui.active.SharePyqSubscriber;
import app.ui.active.StringListTypeToken;
import app.ui.active.WebReloadClickListener;
import app.util.BitmapUtils;
import app.util.DeviceUtils2;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ShareUtil;
import app.util.ShareUtils;
import app.util.StorageUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivieActivity extends BaseActivity {
    public static final String DEFAULT_URL = "http://a.app.qq.com/o/simple.jsp" +
            "?pkgname=com.ly.qrb";

    public static final String EXTRA_URL = "URL";

    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.progressbar)
    public NumberProgressBar mNumberProgressBar;
    @BindView(R.id.mRelativeLayout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.btn_share)
    public TextView btnShare;
    @BindView(R.id.rl_share)
    public RelativeLayout rlShare;

    public String url;
    /**
     * Set by onPause and cleared after onResume reloads; it starts false, so a resume with no
     * pause before it does not load the page a second time.
     */
    public boolean resumeNeedsReload = false;
    /**
     * Set true by the onResume reload or by setLoaded, and read by other classes through isLoaded.
     */
    public boolean loaded = false;

    public WebView webView;
    public WebChromeClient chromeClient = new ActivityWebChromeClient(this);
    public WebViewClient webViewClient = new ActivityWebViewClient(this);
    public ShareBoardlistener shareListener = new ShareClickListener(this);
    public ArrayList<String> picUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activie;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_activity_activie);
    }

    @Override
    public void initData() {
        loadInviteInfo();
        // For a url ending in "/invite", user id 42 and version 2.1, the query appended is
        // "?user_id=42&version=2.1"; with no current user the literal text "null" goes in place of
        // the id.
        if (!TextUtils.isEmpty(url)) {
            StringBuffer sb = new StringBuffer(url);
            sb.append("?user_id=");
            sb.append(app.getCurrentUser() == null ? "null" : app.getCurrentUser().user_id);
            sb.append("&version=");
            sb.append(DeviceUtils2.getAppVersion(this));
            Logger.d(ActivieActivity.class.getName(), "==========sb====" + sb.toString());
            webView.loadUrl(sb.toString());
        }
    }

    @Override
    public void initView() {
        // initData reads url and webView, so both must already be set by this method before
        // initData runs.
        url = getIntent().getStringExtra(EXTRA_URL);
        // The WebView is created from the application context rather than the activity and is
        // added to the layout by hand.
        webView = new WebView(getApplicationContext());
        initWebSettings();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // These two rules put the page between the progress bar and the share bar while it fills
        // the rest of the layout.
        params.addRule(RelativeLayout.BELOW, R.id.progressbar);
        params.addRule(RelativeLayout.ABOVE, R.id.rl_share);
        mRelativeLayout.addView(webView, params);
        btnShare.setOnClickListener(new ActivityInviteClickListener(this));
        mMultipleStatusView.setOnRetryClickListener(new WebReloadClickListener(this));
        // The share bar shows only when app, its current user and that user's token are all
        // non-null.
        rlShare.setVisibility((app != null && app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) ? View.VISIBLE : View.GONE);
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(false);
        CookieManager.getInstance().setAcceptCookie(true);

        // The plugin state is set only on SDK levels above FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        webView.setLongClickable(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        // Caps the app cache at 9 * 1024 * 1024 = 9,437,184 bytes.
        webSettings.setAppCacheMaxSize(9 * 1024 * 1024);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from LOLLIPOP (API 21), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(webViewClient);
        // 设置WebChromeClient
        webView.setWebChromeClient(chromeClient);
    }

    private void showShareDialog() {
        app.sendProcessBroadcast();
        // The board lists four platforms, and a tap on one is handled by shareListener, a
        // ShareClickListener holding this activity.
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(shareListener)
                .open(new ShareBoardConfig().setIndicatorVisibility(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so that its platform callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and finishes the activity only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the layout before it is cleared, destroyed and dropped.
        // After this, getWebView returns null.
        mRelativeLayout.removeAllViews();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        // The share SDK is released and both client objects are dropped after the WebView is gone.
        UMShareAPI.get(this).release();
        chromeClient = null;
        webViewClient = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeNeedsReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the same query string as initData; the reload is skipped when no url was
        // passed.
        if (resumeNeedsReload && !TextUtils.isEmpty(url)) {
            StringBuffer sb = new StringBuffer(url);
            sb.append("?user_id=");
            sb.append(app.getCurrentUser() == null ? "null" : app.getCurrentUser().user_id);
            sb.append("&version=");
            sb.append(DeviceUtils2.getAppVersion(this));
            webView.loadUrl(sb.toString());
            loaded = true;
            resumeNeedsReload = false;
        }
    }

    public void loadInviteInfo() {
        // Without a current user or token there is no request, so the share-copy subscriber never
        // runs.
        if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
            return;
        }
        String token = "token=" + app.getCurrentUser().getToken();

        ApiClient.getInstance(this).api
                .getShareCopyWriter(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharePyqSubscriber(this));
    }

    private void shareInvitePic(SHARE_MEDIA shareMedia, String url, String title) {
        // Poster URLs come from the INVITE_PICS preference as a JSON list of strings; an empty
        // preference skips straight to the asset fallback.
        Object picsObj = PrefsHelper.getValue(this, "INVITE_PICS", "");
        String picsJson = picsObj.toString();
        if (!TextUtils.isEmpty(picsJson)) {
            List<String> picUrls = JsonUtil.fromJson(picsJson, new StringListTypeToken(this));
            if (picUrls != null && picUrls.size() > 0) {
                // Math.random() is in [0, 1), so the index falls in 0..size-1; for example, size 3
                // and 0.7 give 2.1, which truncates to 2.
                int randomIndex = (int) (Math.random() * picUrls.size());
                String imageUrl = picUrls.get(randomIndex);
                // The name keeps its leading slash, so ".../img/a.png" gives "/a.png", which is
                // then resolved against the cache directory.
                String picName = imageUrl.substring(imageUrl.lastIndexOf("/"), imageUrl.length());
                File picFile = new File(StorageUtils.getCachePath(this), picName);
                // A poster already in the cache is decoded and shared at once; otherwise Glide
                // downloads its bytes into ShareImageTarget, which carries the same media, url and
                // title.
                if (picFile.exists()) {
                    Bitmap originBitmap = BitmapFactory.decodeFile(picFile.getPath());
                    shareInviteWithQr(title, shareMedia, url, originBitmap);
                } else {
                    Glide.with(this).as(byte[].class)
                            .load(imageUrl)
                            .into(new ShareImageTarget(this, imageUrl, title, shareMedia, url));
                }
                // Either branch returns here, so the asset poster is used only when the preference
                // is empty or the list is null or empty.
                return;
            }
        }

        Bitmap originBitmap = BitmapUtils.loadAssetBitmap(this, "share_pic.png");
        shareInviteWithQr(title, shareMedia, url, originBitmap);
    }

    private void shareInviteWithQr(String title, SHARE_MEDIA shareMedia, String url, Bitmap originBitmap) {
        // The QR code encodes the share url, and the overlay places it on the poster before the
        // invite text is added.
        Bitmap qrBitmap = BitmapUtils.createQrCode(url, 320, "utf-8", null, "0",
                Color.BLACK, Color.WHITE, null);
        Bitmap temp = BitmapUtils.overlayBitmap(originBitmap, qrBitmap, 200, 524);
        // The watermark has two lines; for user id 42 the second line reads "QRB42". This needs a
        // non-null current user.
        StringBuffer sb = new StringBuffer("我的邀请码");
        sb.append("\n");
        sb.append("QRB");
        sb.append(app.getCurrentUser().getUser_id());
        temp = BitmapUtils.addTextWatermark(temp, sb.toString());
        // WeChat friends get the bitmap directly, WeChat Moments get it saved to a file first, and
        // any other platform, such as QQ or Qzone from the board, goes through ShareUtils.
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            ShareUtil.share(this, shareMedia,
                    "YOUR_WEIXIN_APP_ID", "", title, title, temp);
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            ShareUtil.shareImage(this, title, BitmapUtils.saveBitmapToFile(this, temp));
        } else {
            ShareUtils.shareImage(this, shareMedia, title, temp, null);
        }
    }

    // Accessors used by the listener, client and callback classes.
    public static void performShowShareDialog(ActivieActivity activity) {
        activity.showShareDialog();
    }

    public static WebView getWebView(ActivieActivity activity) {
        return activity.webView;
    }

    public static boolean isLoaded(ActivieActivity activity) {
        return activity.loaded;
    }

    public static Activity getHostActivity(ActivieActivity activity) {
        return activity.activity;
    }

    /**
     * getHostActivity, getCurrentActivity and getOwnerActivity all return the same inherited
     * activity field.
     */
    public static Activity getCurrentActivity(ActivieActivity activity) {
        return activity.activity;
    }

    public static Activity getOwnerActivity(ActivieActivity activity) {
        return activity.activity;
    }

    /**
     * Stores the flag and returns it, so a callback can set and test it in one expression.
     */
    public static boolean setLoaded(ActivieActivity activity, boolean loaded) {
        activity.loaded = loaded;
        return loaded;
    }

    public static void performShareInvitePic(ActivieActivity activity, SHARE_MEDIA shareMedia, String url, String title) {
        activity.shareInvitePic(shareMedia, url, title);
    }

    public static void performShareInviteWithQr(ActivieActivity activity, String title, SHARE_MEDIA shareMedia, String url, Bitmap originBitmap) {
        activity.shareInviteWithQr(title, shareMedia, url, originBitmap);
    }
}
