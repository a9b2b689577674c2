/*
 * Web page activity that loads a URL, or the URL of an AdCardEntity passed in the intent, and for
 * ad cards requests a reward once the user has followed a link. A click is noticed in two ways: a
 * tap with no movement on the web view, reported to onTouch, and a script injected into each page
 * that calls onAtagClick when any a or img element is clicked. When a click was seen and a second
 * page has started, scheduleJump finishes the activity after one second and requestAdCardData asks
 * the server for the reward. For ad cards the title back button only shows a message until a link
 * was clicked, and the close icon asks for confirmation. The destroyed flag stops a pending jump
 * after onDestroy.
 */
package com.ly.qrb.view.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.network.ApiClient;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ScreenSizeUtils;
import app.util.ToastUtils;
import app.reward.callback.AdCardRewardCallback;
import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.widget.JumpCardWebview;

import rx.schedulers.Schedulers;

public class AdCardJumpActivity extends BaseActivity implements JumpCardWebview.TouchEventListener {
    /**
     * Intent extra keys: a title, a plain URL, and a parcelable AdCardEntity whose url takes
     * precedence.
     */
    public static final String EXTRA_WEB_TITLE = "WEB_TITLE";
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_AD_CARD_ENTITY = "AD_CARD_ENTITY";
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.web_view)
    public JumpCardWebview mWebView;
    @BindView(R.id.progressbar)
    public NumberProgressBar mNumberProgressBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.im_item_finish)
    public ImageView btnFinish;
    /**
     * Shows the content view once progress reaches 100 and mirrors progress to the number bar; a
     * title from the intent always wins, and page titles containing markers such as "404" or
     * "ERROR" are replaced by a fixed apology.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) { // 载入进度改变而触发
            if (newProgress == 100) {
                multipleStatusView.showContent();
            }
            super.onProgressChanged(webView, newProgress);
            mNumberProgressBar.setProgress(newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String web_title) {
            if (TextUtils.isEmpty(webTitle)) {
                if (web_title.contains("404") || web_title.contains("网页无法打开") || web_title.contains("找不到网页") || web_title.contains("网页错误") || web_title.contains("ERROR")) {
                    tvTitle.setText("抱歉！没找到网页");
                } else {
                    tvTitle.setText(web_title);
                }
            } else {
                tvTitle.setText(webTitle);
            }
        }
    };
    public String url;
    public String webTitle;
    public AdCardEntity adCardEntity;
    /**
     * Set by a tap without movement or by the injected click handlers; it gates both the reward
     * jump and leaving through the title back button.
     */
    public boolean linkClicked;
    /**
     * Counts onPageStarted calls; the initial load makes it 1, so a value of at least 2 means
     * another page has started since.
     */
    public int pageStartCount;
    /**
     * Keeps scheduleJump from running more than once.
     */
    public boolean jumped;
    /**
     * Set in onDestroy so that a delayed jump already posted does nothing afterwards.
     */
    public boolean destroyed;
    public int reloadCount; //错误页面重试次数
    /**
     * X and Y of the last ACTION_DOWN, compared exactly with the ACTION_UP position.
     */
    public final float[] touchDownPosition = new float[2];

    @Override
    public void onBackPressed() {
        // The hardware back key walks the web history and closes only at its start, without the
        // ad-card dialogs.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before the web view is torn down so a jump already posted sees it.
        destroyed = true;
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra(EXTRA_URL);
        webTitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);
        adCardEntity = getIntent().getParcelableExtra(EXTRA_AD_CARD_ENTITY);
        // An ad card's url overrides the URL extra.
        if (adCardEntity != null) url = adCardEntity.url;
        reloadCount = 0;
        webTitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        // Without a network the no-network view is shown and nothing loads; for ad cards no toast
        // appears either.
        if (!NetworkUtils.isConnected(this)) {
            multipleStatusView.showNoNetwork();
            return;
        }
        if (adCardEntity != null) {
            url = adCardEntity.url;
            LayoutInflater inflater = getLayoutInflater();
            // For ad cards a centered custom toast inflated from layout_adcard_reward_toast is
            // shown before loading.
            View pager = inflater.inflate(R.layout.layout_adcard_reward_toast, null, false);
            ToastUtils.makeCustomToast(getApplicationContext(), pager, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
        }
        // An empty url, whether from the extra or the ad card, shows the empty view instead of
        // loading.
        if (TextUtils.isEmpty(url)) {
            multipleStatusView.showEmpty();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void initView() {
        pageStartCount = 0;

        //配置webview
        configWebView();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For ad cards, leaving through this button works only after a link click; before
                // that it shows a random message from AdCardUtil in a dialog 292dp wide, about
                // 876px at density 3, and stays.
                if (adCardEntity == null) {
                    finish();
                } else {
                    if (!linkClicked) {
                        int stringRes = AdCardUtil.getRandomFalseRes();
                        final AlertDialog dlg = new AlertDialog.Builder(AdCardJumpActivity.this).setMessage(stringRes).create();
                        dlg.show();
                        // 注意：必须在show方法后面加入下面代码才能修改对话框宽度
                        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
                        lp.width = ScreenSizeUtils.dp2px(AdCardJumpActivity.this, 292);
                        dlg.getWindow().setAttributes(lp);
                    } else {
                        finish();
                    }
                }
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon asks for confirmation only for ad cards; confirming finishes
                // without any reward request.
                if (adCardEntity != null) {
                    new AlertDialog.Builder(AdCardJumpActivity.this)
                            .setMessage(R.string.quit_alarm)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                finish();
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    finish();
                }
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each retry is counted in reloadCount and reloads the same url.
                reloadCount++;
                mWebView.loadUrl(url);
            }
        });
    }

    /**
     * JavaScript must stay enabled because the injected click script depends on it, and
     * setDispatchTouchEvent routes the web view's touches to onTouch.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void configWebView() {
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSaveFormData(true);
        ws.setSavePassword(false);
        ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        ws.setSupportZoom(false);

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        mWebView.setLongClickable(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new JumpWebViewClient());
        // The name must match window.myJsInterface in the injected script; only methods marked
        // @JavascriptInterface, here onAtagClick, can be called from the page.
        mWebView.addJavascriptInterface(this, "myJsInterface");
        mWebView.setDispatchTouchEvent(this);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
    }

    @Override
    public void onTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPosition[0] = ev.getX();
                touchDownPosition[1] = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a release at exactly the press coordinates counts, so any drag of even one
                // pixel is ignored, while a still tap anywhere on the page counts, not only on
                // links.
                if (touchDownPosition[0] == ev.getX() && touchDownPosition[1] == ev.getY()) {
                    Logger.d(TAG, "==========onDispatchTouchEvent==========" + url);
                    linkClicked = true;
                }
                break;
        }
    }

    /**
     * Injects the click script again on page start, page finish and each http(s) link followed,
     * because a new document no longer has the handlers set on the previous one.
     */
    class JumpWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            injectAtagClickScript(view);
            Logger.d(TAG, "==========onPageStarted==========" + url);
            // E.g. the initial load makes the count 1; after a tap the next page start makes it 2,
            // and with linkClicked set the jump is scheduled once.
            ++pageStartCount;
            if (linkClicked && pageStartCount >= 2 && !jumped) {
                jumped = true;
                scheduleJump();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d(TAG, "==========onPageFinished==========" + url);
            injectAtagClickScript(view);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d(TAG, "==========shouldOverrideUrlLoading==========" + url); // 当有新的Url产生操作的时候该方法会第一时间响应 在该方法直接处理某些特定的Url而不需要webView在进行加载
            // Non-web schemes are handed to the system as a browsable VIEW intent and never load
            // in the web view; if no app handles them the error is only logged.
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                try {
                    Uri parse = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(parse);
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage(), e);
                }
                return true;
            }
            injectAtagClickScript(view);
            // Returning false lets the web view load http and https links itself.
            return false;
        }
    }

    @JavascriptInterface
    public void onAtagClick() {
        Logger.d(TAG, "==========onAtagClick==========");
        linkClicked = true;
    }

    private void scheduleJump() {
        // Waits one second on the activity handler, then finishes and requests the reward; both
        // are skipped if the activity was destroyed in the meantime.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    finish();
                    requestAdCardData();
                }
            }
        }, 1000);
    }

    private void requestAdCardData() {
        // Only ad cards are rewarded; token and card id go in one formatted string, the call runs
        // on the io scheduler and AdCardRewardCallback receives the result on the main thread.
        if (adCardEntity != null) {
            ApiClient.getInstance(activity).api.getAdCardReward(String.format("token=%s&id=%s", app.getToken(), adCardEntity.id))
                    .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AdCardRewardCallback(this));
        }
    }

    /**
     * Static accessors that give outside code access to an instance's private state and methods.
     */
    public static AdCardEntity getAdCardEntity(AdCardJumpActivity activity) {
        return activity.adCardEntity;
    }

    public static int getReloadCount(AdCardJumpActivity activity) {
        return activity.reloadCount;
    }

    public static int incrementReloadCount(AdCardJumpActivity activity) {
        return ++activity.reloadCount;
    }

    public static boolean isDestroyed(AdCardJumpActivity activity) {
        return activity.destroyed;
    }

    public static void callScheduleJump(AdCardJumpActivity activity) {
        activity.scheduleJump();
    }

    public static void callRequestAdCardData(AdCardJumpActivity activity) {
        activity.requestAdCardData();
    }

    private void injectAtagClickScript(WebView view) {
        // The same script runs through evaluateJavascript from KitKat on and through a javascript:
        // URL before that; it sets onclick on every a and img element present at that moment,
        // replacing any existing onclick handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript("var array_a = document.getElementsByTagName(\"a\");\n" +
                    "            for (let i = 0; i < array_a.length; i++) {\n" +
                    "                array_a[i].onclick = function () {\n" +
                    "                    window.myJsInterface.onAtagClick();\n" +
                    "                }\n" +
                    "            }\n" +
                    "            var array_img = document.getElementsByTagName(\"img\");\n" +
                    "            for (let i = 0; i < array_img.length; i++) {\n" +
                    "                array_img[i].onclick = function () {\n" +
                    "                    window.myJsInterface.onAtagClick();\n" +
                    "                }\n" +
                    "            }", null);
        } else {
            view.loadUrl("javascript:var array_a = document.getElementsByTagName(\"a\");\n" +
                    "            for (let i = 0; i < array_a.length; i++) {\n" +
                    "                array_a[i].onclick = function () {\n" +
                    "                    window.myJsInterface.onAtagClick();\n" +
                    "                }\n" +
                    "            }\n" +
                    "            var array_img = document.getElementsByTagName(\"img\");\n" +
                    "            for (let i = 0; i < array_img.length; i++) {\n" +
                    "                array_img[i].onclick = function () {\n" +
                    "                    window.myJsInterface.onAtagClick();\n" +
                    "                }\n" +
                    "            }");
        }
    }
}
