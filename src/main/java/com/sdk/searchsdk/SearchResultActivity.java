/*
 * Hosts an in-app WebView that opens a search result URL and pays a reading reward once the user
 * has clicked far enough into the result pages. Launch extras set the URL, keywords and reward
 * flags. Page depth rises only when a click caught by the injected JavaScript bridge is followed
 * by a page that loads to 100 percent. When the depth reaches the default or special reward level,
 * startRewardTimer begins a one-second countdown. When the countdown reaches zero, the activity
 * reports the read and fetches the reward. Remaining and total time are static, so they are shared
 * across instances.
 */
package com.sdk.searchsdk;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.sdk.searchsdk.ad.AdBannerLoader;
import com.sdk.searchsdk.entity.RewardEntity;
import com.sdk.searchsdk.entity.RewardSettingEntity;
import com.sdk.searchsdk.entity.RewardSpecialLevelEntity;
import com.sdk.searchsdk.interfaces.RewardCallback;
import com.sdk.searchsdk.utils.PreferenceUtils;
import com.sdk.searchsdk.utils.SdkLogger;
import com.sdk.searchsdk.weight.CoustomToast;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class SearchResultActivity extends AppCompatActivity {
    public String url;   // 请求的url
    public WebView webView;
    public ImageView closeButton;
    public ImageView backButton;
    public NumberProgressBar progressBar;
    public FrameLayout adContainer;

    public String keyWords;
    public String platform;
    public String partnerKey;
    public int attribute;

    public long startTimeMillis;

    public static int remainingTime;  // 剩余时间
    public static int totalTime;     //  总共时间
    public int progress;

    public boolean hasReward;  //是否有奖励
    public int defaultRewardLevel;
    public boolean specialLevelReached = false;
    public int specialLevel;


    //广告
    public AdBannerLoader adLoader;


    public List<RewardSpecialLevelEntity> specialLevels;
    public int pageLevel = 1;   //页面层级

    public Boolean needLoadUrl = false; //是否需要加载页面
    public Boolean needReload = false;  // 是否需要刷新

    public boolean imageClicked; // 标签是否被点击
    public boolean clickReloadPending; // onclick点击标志


    public boolean destroyed = false;   //页面销毁标志
    public boolean rewardPending = true; //是否待显示奖励文案
    public boolean timerPending = true;  //计数器待命标志

    public boolean rewardExhausted = false;   // 是否奖励次数用完

    private boolean countdownRunning = false; // this instance's countdown is posted


    public Handler handler = new Handler();
    /**
     * Runs on the main-thread handler once a second. handler.post runs it at once, so with
     * remainingTime 10 the ten runs through about 9s bring it to 0, and the run at about 10s
     * reports and fetches the reward. totalTime counts down alongside it.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            /*
            倒计时结束,上报阅读并获取奖励
            */
            if (getRemainingTime() == 0) {
                long currentTimeMillis = System.currentTimeMillis();
                // Reports the current time in seconds together with the start time in
                // milliseconds, as strings.
                SearchApi.getInstance().reportWords(SearchResultActivity.this, currentTimeMillis / 1000 + "", startTimeMillis + "", keyWords, platform, partnerKey);
                //获取奖励
                SearchApi.getInstance().fetchReward(SearchResultActivity.this, new RewardCallback() {
                    @Override
                    public void onRewardLoaded(RewardEntity rewardEntity) {
                        //提示关键字奖励信息
                        showToastOf(SearchResultActivity.this, rewardEntity.rewardText, true);
                        // Stores the reward time in milliseconds; startRewardTimer measures the
                        // cooldown before the next reward from this value.
                        PreferenceUtils.putPreference(SearchResultActivity.this, "READ_TIME_INTERVAL", System.currentTimeMillis());
                        setRewardExhausted(SearchResultActivity.this, true);  // 奖励次数已经用完
                    }
                });

                // Returning without re-posting is what stops the countdown; the removeCallbacks
                // also drops any copy still queued.
                handler.removeCallbacks(this);
                countdownRunning = false;
                return;
            }

            // 倒计时
            decrementRemainingTime();
            decrementTotalTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; any result with code 100 and a "url" extra replaces the
        // current page.
        if (resultCode == 100) {
            if (data.getStringExtra("url") != null) {
                url = data.getStringExtra("url");
                webView.loadUrl(url);
                needLoadUrl = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            // pageLevel tracks depth only through in-page clicks, so going back lowers it in step
            // with history.
            pageLevel--;
            // Leaving the reward level cancels the countdown. Example: defaultRewardLevel 3 with
            // the timer running at level 3; back moves to level 2, which is 3 - 1, so the
            // countdown is removed.
            if (specialLevelReached && pageLevel == (specialLevel - 1)) {
                handler.removeCallbacks(countdownTask);
                countdownRunning = false;
            } else if (!specialLevelReached && pageLevel == (defaultRewardLevel - 1)) {
                handler.removeCallbacks(countdownTask);
                countdownRunning = false;
            }
            closeButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before initWebView and initFromIntent, because both
        // dereference webView and initFromIntent binds adContainer.
        setContentView(R.layout.activity_search_result);
        backButton = (ImageView) findViewById(R.id.btn_back);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        progressBar = (NumberProgressBar) findViewById(R.id.mNumberProgressBar);
        webView = (WebView) findViewById(R.id.mWebView);
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        initWebView();
        initFromIntent();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        destroyed = true;
        // These fields are static and outlive this instance, so they are reset here when this
        // instance's countdown is running. -1 does not match the zero check that triggers a report.
        if (countdownRunning) {
            remainingTime = -1;
            totalTime = -1;
            countdownRunning = false;
        }
        // Removing the callback after destroying the WebView keeps a queued countdown run from
        // reporting for a finished page.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needLoadUrl reloads the launch URL from scratch and takes priority over a plain reload;
        // each flag is cleared once it is used.
        if (needLoadUrl) {
            url = getIntent().getStringExtra("REQUEST_URL");
            webView.loadUrl(url);
            needLoadUrl = false;
        } else if (needReload) {
            webView.reload();
            needReload = false;
        }

        if (adContainer != null && adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    /*
    界面初始化
     */
    public void initFromIntent() {

        // The banner ad is built only when ads are enabled, the attribute is 5 and both ad ids are
        // non-empty; otherwise adLoader stays null, and every call on it elsewhere is
        // null-checked.
        attribute = getIntent().getIntExtra("ATTRIBUTE", 0);
        if (DKSearch.isResultPageAdEnabled() && attribute == 5 && !TextUtils.isEmpty(DKSearch.getPid()) && !TextUtils.isEmpty(DKSearch.getAsid())) {
            adLoader = new AdBannerLoader(this, DKSearch.getPid(), DKSearch.getAsid());
            adLoader.bind(adContainer, new AdBannerLoader.AdBannerListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdViewed() {

                }

                @Override
                public void onAdClicked() {

                }
            });
        }

        this.url = getIntent().getStringExtra("REQUEST_URL");
        this.hasReward = getIntent().getBooleanExtra("HAS_REWARD", false);
        this.keyWords = getIntent().getStringExtra("WORDS");
        // The extra keys must match the sender exactly, including the spelling "PALTFORM".
        this.platform = getIntent().getStringExtra("PALTFORM");
        this.partnerKey = getIntent().getStringExtra("PKEY");
        specialLevelReached = false;

        // Without a reward setting, defaultRewardLevel stays 0 and specialLevels stays null, so
        // neither reward level branch in handlePageLevel can match.
        RewardSettingEntity rewardSetting = DKSearch.getRewardSetting();
        if (rewardSetting != null) {
            this.defaultRewardLevel = rewardSetting.rewardDefaultLevel;
            this.specialLevels = rewardSetting.rewardSpecialLevel;
        }

        // Only null is rejected here; an empty URL still goes to loadUrl.
        if (url == null) {
            throw new RuntimeException("url can't be blank");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }

        //奖励是否用完
        if (DKSearch.getRewardCount(this, "REWARD_COUNT") == 0) {
            rewardExhausted = true;

        }

        // The load comes last so the WebView callbacks already see the reward fields and keywords
        // read above.
        webView.loadUrl(this.url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // 是否自动加载图片
        settings.setLoadsImagesAutomatically(true);

        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(false);   // 禁止缩放

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        webView.setLongClickable(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        // The bridge name must match the window.imagelistner calls built in injectClickHooks.
        webView.addJavascriptInterface(new ImageClickBridge(), "imagelistner");
        //启用缓存和数据库
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            // Holds the last URL seen in shouldOverrideUrlLoading; handlePageLevel uses it to
            // match special domains and to choose an external launch.
            private String currentUrl = "";
            // Per-activity flag that limits the reward rule toast in onPageFinished to the first
            // finished page.
            private boolean rewardRequested;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                SdkLogger.logInfo(SearchResultActivity.class.getName(), "识别到url跳转，url=" + url);
                currentUrl = url;
                if (adLoader != null) {
                    adLoader.showContainer();
                }

                // The base WebViewClient returns false, so http(s) loads are still handled by the
                // WebView. Non-http schemes are offered to an external app first; when one opens,
                // true is returned and the WebView does not load it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return super.shouldOverrideUrlLoading(view, url);

                } else {
                    // For a non-http scheme with no handler app, false is returned, so the WebView
                    // attempts the load itself.
                    if (tryOpenExternal(url, SearchResultActivity.this)) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * 页面开始加载
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (adLoader != null) {
                    adLoader.showContainer();
                }
            }

            /**
             * 页面加载结束
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hooks run again on each finished page, because each new document replaces the
                // elements that carried the old handlers.
                injectClickHooks();
                //首次页面加载显示,告知用户有搜索有奖提示
                if (hasReward && !isRewardExhausted(SearchResultActivity.this) && !rewardRequested) {
                    showToastOf(SearchResultActivity.this, DKSearch.getRewardRule(), false);
                    rewardRequested = true;
                }

                // Depth counts only when a bridge click set clickReloadPending and progress
                // reached 100. Resetting progress to 0 and the flag afterwards keeps a later page
                // finish from counting the same click twice.
                if (getProgress(SearchResultActivity.this) == 100 && clickReloadPending == true) {
                    handlePageLevel(view);
                    setProgressOf(SearchResultActivity.this, 0);
                    clickReloadPending = false;
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            /**
             * 网页请求https，发生证书错误时取消访问
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error; there is no path that
                // proceeds.
                handler.cancel();
            }


            //处理页面窗口层级
            public void handlePageLevel(WebView view) {
                //开始标记页面层级
                pageLevel++;
                SdkLogger.logInfo(SearchResultActivity.class.getName(), "当前层级:" + pageLevel);
                SdkLogger.logInfo(SearchResultActivity.class.getName(), "url=" + currentUrl);

                //特殊奖励层级
                if (pageLevel == 2) {
                    // Special levels are matched only on the first click-through, at level 2; the
                    // first entry whose domain is a substring of currentUrl wins.
                    if (specialLevels != null && specialLevels.size() > 0 && !isRewardExhausted(SearchResultActivity.this)) {
                        for (int i = 0; i < specialLevels.size(); i++) {
                            //判断是否命中特殊层级
                            RewardSpecialLevelEntity rewardSpecialLevelEntity = specialLevels.get(i);
                            String domain = rewardSpecialLevelEntity.domain;
                            if (currentUrl != null && !"".equals(currentUrl) && domain != null && !"".equals(domain)) {
                                if (currentUrl.contains(domain)) {
                                    // The level is stored as an offset from level 2. Example: an
                                    // entry with level 1 gives specialLevel 3, so the timer starts
                                    // one click deeper.
                                    specialLevel = rewardSpecialLevelEntity.level + 2;
                                    SdkLogger.logInfo(SearchResultActivity.class.getName(), "识别到关键字段，设置特殊奖励层级(" + specialLevel + ")，退出循环");
                                    specialLevelReached = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // specialLevelReached is reset only in initFromIntent, so after a match the
                // default level is ignored for the rest of this activity.
                if (!specialLevelReached && pageLevel == defaultRewardLevel && !isRewardExhausted(SearchResultActivity.this)) {  // 普通奖励，还没用完
                    timerPending = false;
                    SdkLogger.logInfo(SearchResultActivity.class.getName(), "非特殊奖励层级开始计算");
                    startRewardTimer();
                } else if (specialLevelReached && pageLevel == specialLevel && !isRewardExhausted(SearchResultActivity.this)) { // 特殊奖励，还没用完
                    SdkLogger.logInfo(SearchResultActivity.class.getName(), "特殊奖励层级开始计算");
                    startRewardTimer();
                } else {
                    // Off the reward level, the rule text is shown again as a reminder while
                    // rewards remain.
                    if (hasReward && !isRewardExhausted(SearchResultActivity.this)) {
                        showToastOf(SearchResultActivity.this, DKSearch.getRewardRule(), false);
                    }
                }

                //是否打开浏览器 或者下载 apk 文件
                if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
                    // An http(s) URL ending in ".apk" or containing ".apk?" is handed to the
                    // system as ACTION_VIEW, while the WebView's own load still goes ahead.
                    if (currentUrl.endsWith(".apk") || currentUrl.contains(".apk?")) {
                        Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                        downloadIntent.setData(Uri.parse(currentUrl));
                        startActivity(downloadIntent);
                    }
                } else {
                    // Other schemes are launched only through a browsable activity that resolves;
                    // any exception from a bad URI is ignored.
                    try {
                        Intent autoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
                        autoIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        autoIntent.setComponent(null);
                        autoIntent.setSelector(null);
                        if (autoIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(autoIntent);
                        }
                    } catch (Exception e) {
                    }
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is stored on the activity so onPageFinished can require 100 before
                // counting a click.
                setProgressOf(SearchResultActivity.this, newProgress);
                if (newProgress == 100) {
                    SdkLogger.logInfo(SearchResultActivity.class.getName(), "页面进度到了100!!!!!!!!!");
                    getProgressBar(SearchResultActivity.this).setVisibility(View.GONE);
                } else {
                    if (getProgressBar(SearchResultActivity.this).getVisibility() != View.VISIBLE) {
                        getProgressBar(SearchResultActivity.this).setVisibility(View.VISIBLE);
                    }
                    getProgressBar(SearchResultActivity.this).setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

    }

    /**
     * Starts the countdown only when rewards are available, the page has a reward and the
     * remaining count is above zero, and only after the cooldown since the last reward has passed.
     */
    private void startRewardTimer() {
        //获取奖励剩余次数
        int rewardCount = DKSearch.getRewardCount(this, "REWARD_COUNT");
        //先判断是否有奖励,奖励次数是否用完
        if (!DKSearch.isRewardAvailable(getApplicationContext()) || !hasReward || rewardCount == 0) {
            SdkLogger.logInfo(SearchResultActivity.class.getName(), "奖励次数已用完");
            return;
        }

        startTimeMillis = System.currentTimeMillis();

        // 上次奖励触发的时间
        long readTimeInterval = (Long) PreferenceUtils.getPreference(this, "READ_TIME_INTERVAL", 0L);
        int rewardCountService = DKSearch.getRewardCount(this, "REWARD_COUNT_SERIVCE");

        // 奖励触发第n次的次数 第一次为 -1
        int count = rewardCountService - rewardCount - 1;
        int dailyRewardTime = DKSearch.getDailyRewardTime(count);

        //计算阅读时间是否该奖励重置
        int countDownTime = (int) ((startTimeMillis - readTimeInterval) / 1000);
        if (!(count == -1) && countDownTime < dailyRewardTime) {
            return;
        }


        int readTime = DKSearch.getRandomReadInterval();
        int rewardInterval = DKSearch.getRandomRewardInterval();
        // Both values are static and set here; a second start replaces them even if another
        // instance is still counting down.
        remainingTime = readTime;
        //奖励总时间
        totalTime = readTime + rewardInterval;

        countdownRunning = true;
        handler.post(countdownTask);
        SearchApi.getInstance().reportStream(this, startTimeMillis / 1000 + "", startTimeMillis + "", keyWords, platform, partnerKey);
    }


    private void injectClickHooks() {
        // Sets the onclick of every a and img element present when the page finishes to call the
        // bridge; assigning onclick replaces any inline handler the element had.
        String hookJs = "javascript: (function() {" +
                "var objs = document.getElementsByTagName(\"a\");" +
                "for (var i = 0; i < objs.length; i++) {" +
                "objs[i].onclick = function() {" +
                "window.imagelistner.clickurl(\"a\");}" +
                "}" +
                "var objs_img = document.getElementsByTagName(\"img\");" +
                "for (var i = 0; i < objs_img.length; i++) {" +
                "objs_img[i].onclick = function() {" +
                "window.imagelistner.clickurl(\"img\");}" +
                "}})()";
        webView.loadUrl(hookJs);
    }


    /**
     * Exposed to page JavaScript under the name imagelistner; methods annotated with
     * JavascriptInterface run on a WebView background thread, not the main thread.
     */
    public class ImageClickBridge {
        @JavascriptInterface
        public void clickurl(String tag) {
            SdkLogger.logInfo(SearchResultActivity.class.getName(), "识别到" + tag + "标签被点击");
            // The click position is reported once per activity, while clickReloadPending is set on
            // every click so each click-through can raise the depth.
            if (!imageClicked) {
                imageClicked = true;
                SearchApi.getInstance().reportPosition(SearchResultActivity.this, 5, keyWords, "", platform, partnerKey, attribute);
            }
            clickReloadPending = true;
        }
    }

    /**
     * Returns true only if an activity was started. It returns false for a null context, an empty
     * URL, a URL no browsable activity handles, or any exception while parsing or starting.
     */
    public static boolean tryOpenExternal(String url, Context context) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the intent free of an explicit target, so
            // the system picks a handler only by action, data and the browsable category.
            intent.setComponent(null);
            intent.setSelector(null);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }

        } catch (Exception e) {
            // catch protocol not found or any invalid uri
        }
        return false;
    }

    /**
     * 使用sdk内部的弹窗toast
     *
     * @param text
     * @param isReward 是否奖励文案
     */
    private void showToast(String text, boolean isReward) {
        // Toasts are suppressed when rewards are off, after onDestroy and for empty text.
        if (!DKSearch.isRewardAvailable(getApplicationContext())) {
            return;
        }
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CoustomToast toast = CoustomToast.makeText(this, text, Toast.LENGTH_LONG, isReward);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Static helpers from here on read or write fields of the given instance and return the value
     * they store or read.
     */
    public static int setProgressOf(SearchResultActivity searchResultActivity, int progress) {
        searchResultActivity.progress = progress;
        return progress;
    }

    public static NumberProgressBar getProgressBar(SearchResultActivity searchResultActivity) {
        return searchResultActivity.progressBar;
    }

    public static boolean hasReward(SearchResultActivity searchResultActivity) {
        return searchResultActivity.hasReward;
    }

    public static void showToastOf(SearchResultActivity searchResultActivity, String text, boolean isReward) {
        searchResultActivity.showToast(text, isReward);
    }

    public static Handler getHandler(SearchResultActivity searchResultActivity) {
        return searchResultActivity.handler;
    }

    public static AdBannerLoader getAdLoader(SearchResultActivity searchResultActivity) {
        return searchResultActivity.adLoader;
    }


    public static boolean isRewardExhausted(SearchResultActivity searchResultActivity) {
        return searchResultActivity.rewardExhausted;
    }

    public static boolean setRewardExhausted(SearchResultActivity searchResultActivity, boolean exhausted) {
        searchResultActivity.rewardExhausted = exhausted;
        return exhausted;
    }

    public static long getStartTime(SearchResultActivity searchResultActivity) {
        return searchResultActivity.startTimeMillis;
    }

    public static int getRemainingTime() {
        return SearchResultActivity.remainingTime;
    }

    /**
     * Returns the value before the decrement, as postfix decrement does.
     */
    public static int decrementRemainingTime() {
        return remainingTime--;
    }

    public static int decrementTotalTime() {
        return totalTime--;
    }

    public static int getProgress(SearchResultActivity searchResultActivity) {
        return searchResultActivity.progress;
    }

    public static boolean setTimerPending(SearchResultActivity searchResultActivity, boolean pending) {
        searchResultActivity.timerPending = pending;
        return pending;
    }

    public static void startRewardTimerOf(SearchResultActivity searchResultActivity) {
        searchResultActivity.startRewardTimer();
    }


    public static void injectClickHooksOf(SearchResultActivity searchResultActivity) {
        searchResultActivity.injectClickHooks();
    }

}
