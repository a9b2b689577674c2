/*
 * Shows a notification's news page in a WebView and can award reading time. initView configures
 * the WebView, and initData, which also runs again on each new intent, reads the news entity and
 * reading configuration from the intent extras, then loads the page. When the user has a token and
 * rewards are switched on, a random stay time is chosen and the timer is armed. The page-finished
 * callback then posts readTimerTask to the handler. Static accessors expose the timer state to
 * outside code, and submitReadFlag posts a read report on an IO thread, delivering the result on
 * the main thread.
 */
package com.ly.qrb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.model.news.NotifyNewsEntity;
import com.ly.qrb.model.news.NotifyReadConfigureEntity;
import com.ly.qrb.model.report.NewsReadFlagEntity;

import app.network.ApiClient;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.reward.callback.NotificationCloseListener;
import app.reward.callback.NotificationHistoryClearTask;
import app.reward.callback.NotificationWebChromeClient;
import app.reward.callback.ReadFlagTimer;
import app.reward.callback.RewardSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明：通知内容展示
 *
 */
public class NotificationContentActivity extends BaseActivity {
    /**
     * Extra key that carries the parcelable news entity, not a plain URL string.
     */
    public final static String EXTRA_NOTIFICATION_URL = "NOTIFICATION_URL";
    public static final String EXTRA_READ_CONFIGURE = "READ_CONFIGURE";

    @BindView(R.id.progressbar)
    public NumberProgressBar mNumberProgressBar;

    @BindView(R.id.web_view)
    public WebView mWebView;

    @BindView(R.id.im_item_finish)
    public ImageView btnFinish;

    public String url;
    public NotifyNewsEntity newsEntity;
    public NotifyReadConfigureEntity readConfigure;

    /**
     * This activity's own handler, created at construction. The static getHandler returns it.
     */
    public Handler mHandler = new Handler();
    /**
     * Seconds left to stay on the page. It is set in initData and counted down through
     * decrementReadSeconds.
     */
    public int readSeconds = 0;
    /**
     * Starts true, so the timer is posted only after initData arms it by setting false.
     */
    public boolean timerActive = true;

    public Runnable readTimerTask = new ReadFlagTimer(this);

    public WebChromeClient webChromeClient = new NotificationWebChromeClient(this);

    @Override
    public void onBackPressed() {
        // Back first steps through the page history, and finishes only when there is nothing left
        // to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            mWebView.destroy();
        }

        // Cleared and unposted on destroy, so the timer does not run after the WebView is gone.
        timerActive = false;
        mHandler.removeCallbacks(readTimerTask);
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Replacing the stored intent lets initData read the new extras.
        setIntent(intent);
        initData();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();


        newsEntity = bundle.getParcelable(EXTRA_NOTIFICATION_URL);
        Logger.debug(NotificationContentActivity.class.getName(), "=====================initData=");

        // With no news entity, nothing is loaded and the timer is left as it was.
        if (null == newsEntity) {
            return;
        }

        readConfigure = bundle.getParcelable(EXTRA_READ_CONFIGURE);
        url = newsEntity.url;
        if (!NetworkUtils.isConnected(this)) {
            return;
        }

        if (url == null) {
            return;
        }

        if (!TextUtils.isEmpty(app.getToken())) {
            if (readConfigure != null && readConfigure.reward_switch == 1) {
                Random rand = new Random();
                // Picks a whole number of seconds in the inclusive range from min to max. For
                // example, min 10 and max 15 gives nextInt(6), which is 0 to 5, plus 10, so 10 to
                // 15.
                readSeconds = rand.nextInt(readConfigure.stay_seconds_max - readConfigure.stay_seconds_min + 1) + readConfigure.stay_seconds_min;
                Logger.debug(NotificationContentActivity.class.getName(), "=============readTime===" + readSeconds);
                // Arms the timer, so the next onPageFinished posts readTimerTask.
                timerActive = false;
            }
        }

        mWebView.loadUrl(url);

        // Runs a history task one second after loading starts.
        mWebView.postDelayed(new NotificationHistoryClearTask(this), 1000);

    }

    @Override
    public void initView() {
        btnFinish.setOnClickListener(new NotificationCloseListener(this));
        configWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configWebView() {
        WebSettings mWebSetting = mWebView.getSettings();
        mWebSetting.setJavaScriptEnabled(true);
        //自动加载图片
        mWebSetting.setLoadsImagesAutomatically(true);

        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setSaveFormData(true);
        mWebSetting.setSavePassword(false);
        mWebSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWebSetting.setSupportZoom(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // The plugin setting is applied only above API level 8.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            mWebSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        mWebView.setLongClickable(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.setDrawingCacheEnabled(true);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new ContentWebViewClient());

        mWebSetting.setAppCacheEnabled(true);
        mWebSetting.setDatabaseEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
    }

    public static int getReadSeconds(NotificationContentActivity activity) {
        return activity.readSeconds;
    }

    public static int decrementReadSeconds(NotificationContentActivity activity) {
        // Returns the value before the decrement. If readSeconds is 3, this returns 3 and leaves 2
        // behind.
        return activity.readSeconds--;
    }

    public static NotifyNewsEntity getNewsEntity(NotificationContentActivity activity) {
        return activity.newsEntity;
    }


    public static Handler getHandler(NotificationContentActivity activity) {
        return activity.mHandler;
    }

    public static boolean isTimerActive(NotificationContentActivity activity) {
        return activity.timerActive;
    }

    public static Runnable getReadTimerTask(NotificationContentActivity activity) {
        return activity.readTimerTask;
    }

    public static void reportReadFlag(NotificationContentActivity activity, NewsReadFlagEntity readFlagEntity) {
        activity.submitReadFlag(readFlagEntity);
    }

    /**
     * Stores the flag and returns the value it was given.
     */
    public static boolean setTimerActive(NotificationContentActivity activity, boolean timerActive) {
        activity.timerActive = timerActive;
        return timerActive;
    }

    /**
     * Sends the token and a JSON form of the read flag as a query string. The request runs on an
     * IO thread, and RewardSubscriber receives the result on the main thread.
     */
    private void submitReadFlag(NewsReadFlagEntity readFlagEntity) {
        Map<String, String> param = new HashMap<>();
        param.put("token", app.getToken());
        param.put("data_info", ParamUtils.toJson(readFlagEntity));

        ApiClient.getInstance(this).api
                .postReadReport(ParamUtils.buildQueryString(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardSubscriber(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_content;
    }

    @Override
    public String getTitleText() {
        return "新闻详情";
    }

    class ContentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Posts the timer only when it is armed. The flag then becomes the post result, true
            // when the task was queued, which stops later page loads from posting it again.
            if (!NotificationContentActivity.isTimerActive(NotificationContentActivity.this)) {
                NotificationContentActivity activity = NotificationContentActivity.this;
                NotificationContentActivity.setTimerActive(activity,
                        NotificationContentActivity.getHandler(activity)
                                .post(NotificationContentActivity.getReadTimerTask(NotificationContentActivity.this)));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // http and https links stay inside the WebView.
            if (url.startsWith("https://") || url.startsWith("http://")) {
                return false;
            }

            // Any other scheme is handed to the system as a view intent. A failure, such as no app
            // handling the scheme, is only logged.
            try {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true keeps the WebView from loading non-web schemes itself.
            return true;

        }
    }
}
