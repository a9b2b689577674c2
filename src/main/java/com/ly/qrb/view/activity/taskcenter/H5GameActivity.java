/*
 * Hosts an H5 mini-game in a WebView and bridges the page's script back to native code. The game
 * URL arrives as an intent extra, and the activity registers itself with the page under the name
 * "tttcallback". The page then calls the annotated methods to log analytics events, play rewarded
 * video ads, share an image to WeChat, report its state and post the final score to the server.
 * gameType is read from the application when loading starts, and gameStatus is set by the page;
 * both steer every analytics branch, and onDestroy reports the last status and the time spent.
 * shareReward is a flag that native code sets and the page reads and clears by polling.
 */
package com.ly.qrb.view.activity.taskcenter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.network.ApiClient;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.ScreenSizeUtils;
import taskcenter.listeners.H5GameChromeClient;
import taskcenter.listeners.H5GameEmptySubscriber;
import taskcenter.listeners.H5GameLoadingClickListener;
import taskcenter.listeners.H5GameRewardCallback;
import taskcenter.listeners.H5GameValueCallback;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class H5GameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the game page URL; initData reads it, and a missing value shows the
     * empty state instead of loading.
     */
    public static final String URL_KEY = "URL";
    @BindView(R.id.btn_h5_refresh)
    public ImageView btn_h5_refresh;
    @BindView(R.id.btn_h5_close)
    public ImageView btn_h5_close;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.ll_btn_box)
    public LinearLayout ll_btn_box;
    public String url;
    public static final String TAG = "H5GameActivity";
    /**
     * 分享是否成功
     */
    public int shareReward;
    /**
     * Only read and written through the static accessors below, which the listener classes use.
     */
    public int rewardCount;
    /**
     * 游戏开始时间
     */
    public long startTime;
    /**
     * 游戏状态
     */
    public int gameStatus;
    /**
     * 游戏类型  1 穿越上天 2 篮球
     */
    public int gameType;
    /**
     * 首次进入游戏
     */
    public boolean pendingStart;
    /**
     * Created when the activity is constructed, with a reference back to it; setupWebView installs
     * it on the WebView.
     */
    public WebChromeClient chromeClient = new H5GameChromeClient(this);

    /**
     * 供监听类访问
     */
    public static int getRewardCount(H5GameActivity activity) {
        return activity.rewardCount;
    }

    /**
     * Returns the value it assigned, so a caller can store it and use it in one expression.
     */
    public static int setShareReward(H5GameActivity activity, int shareReward) {
        activity.shareReward = shareReward;
        return shareReward;
    }

    public static int setRewardCount(H5GameActivity activity, int rewardCount) {
        activity.rewardCount = rewardCount;
        return rewardCount;
    }

    public static int getGameType(H5GameActivity activity) {
        return activity.gameType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_game;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void beforeSetContentView() {
        // Uses the same fade pair as onBeforeFinish, so opening and closing animate alike.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra(URL_KEY);
        //隐藏标题栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActionBar actionBar = this.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        // With no connection nothing loads and gameType stays 0, so every analytics branch takes
        // its non-1 path and onShare returns without sending anything.
        if (NetworkUtils.isConnected(this)) {
            if (url != null) {
                mWebView.loadUrl(url);
                // The game type comes from the application-wide task group rather than from the
                // URL, and it is set only when a load actually starts.
                gameType = TaoApplication.getInstance().getTaskGameGroup();
            } else {
                multipleStatusView.showEmpty();
            }
        } else {
            multipleStatusView.showNoNetwork();
        }
    }

    @Override
    public void initView() {
        // Set before any page callback, so only the first status 0 from the page logs the
        // "entered" event in onStatusChange.
        pendingStart = true;
        int statusBarHeight = ScreenSizeUtils.getStatusBarHeight(this.getApplicationContext());
        // The cast requires ll_btn_box's parent to be a FrameLayout; otherwise it throws
        // ClassCastException. The top margin pushes the buttons below the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_btn_box.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        ll_btn_box.setLayoutParams(layoutParams);
        btn_h5_refresh.setOnClickListener(this);
        btn_h5_close.setOnClickListener(this);
        // The start of the session timer; onDestroy subtracts it to get the play duration.
        this.startTime = System.currentTimeMillis();
        setupWebView();
        multipleStatusView.setOnRetryClickListener(new H5GameLoadingClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_h5_refresh:
                if (mWebView != null) {
                    mWebView.reload();
                }
                break;
            case R.id.btn_h5_close:
                // Finishing leads to onDestroy, which sends the status and duration analytics.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is released first; the analytics below only read plain fields, so they
            // do not depend on it.
            mWebView.destroy();
        }
        // 统计游戏状况
        switch (gameStatus) {
            // gameStatus holds the last value the page reported, and it is 0 if the page never
            // reported one. Values other than 0, 1 and 2 log no status event.
            case 0:
                if (gameType == 1) {
                    MobclickAgent.onEvent(this, "zhjrzym");
                } else {
                    MobclickAgent.onEvent(this, "lqzhjrzym");
                }
                break;
            case 1:
                if (gameType == 1) {
                    MobclickAgent.onEvent(this, "zhjrywym");
                } else {
                    MobclickAgent.onEvent(this, "lqzhjrywym");
                }
                break;
            case 2:
                if (gameType == 1) {
                    MobclickAgent.onEvent(this, "zhjrfhym");
                } else {
                    MobclickAgent.onEvent(this, "lqzhjrfhym");
                }
                break;
        }
        // 统计时间
        long endTime = System.currentTimeMillis();
        // The int cast binds before the division, so the millisecond difference is narrowed first
        // and then divided; for example, 125400 ms gives 125 seconds.
        int result = (int) (endTime - startTime) / 1000;
        Map<String, String> map = new HashMap();
        // Any gameType other than 1, including 0 when nothing loaded, is reported under the
        // basketball event and name.
        if (gameType == 1) {
            map.put("game_name", "穿越上天");
            MobclickAgent.onEventValue(this, "xyxshichang", map, result);
        } else {
            map.put("game_name", "篮球");
            MobclickAgent.onEventValue(this, "lqyxsj", map, result);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always closes the game and never steps back through the WebView's history.
        finish();
    }

    @Override
    public void onBeforeFinish() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 开始游戏
     */
    @JavascriptInterface
    public void onStartGame() {
        // Like every @JavascriptInterface method, this runs on a WebView background thread, not
        // the UI thread.
        Logger.log(TAG, "javascript:onStartGame");
        if (gameType == 1) {
            MobclickAgent.onEvent(this, "H5dianjikaishiyouxi");
        } else {
            MobclickAgent.onEvent(this, "lqdjksyx");
        }
    }

    /**
     * 下一次游戏
     */
    @JavascriptInterface
    public void onNextTimes() {
        Logger.log(TAG, "javascript:onNextTimes");
        if (gameType == 1) {
            MobclickAgent.onEvent(this, "h5xyxdianjixiaciba");
        } else {
            MobclickAgent.onEvent(this, "lqdjxcb");
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void onShare(int result) {
        // result 1 marks a share the page counts as successful; only then is the share-click event
        // logged.
        if (result == 1) {
            if (gameType == 1) {
                MobclickAgent.onEvent(this, "h5xyxdianjifenxiangfh");
            } else {
                MobclickAgent.onEvent(this, "lqdjfh");
            }
        }
        Logger.log(TAG, "INFO:CONSOLE onShare result=" + result);
        try {
            Bitmap bmp;
            // The image depends on gameType; any type other than 1 or 2 returns before a request
            // is built, leaving shareReward unchanged.
            switch (gameType) {
                case 1:
                    bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.img_lucky_game_share);
                    break;
                case 2:
                    bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.img_lucky_game_share_lanqiu);
                    break;
                default:
                    return;
            }

            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // A new WeChat API handle is created on each call from the application context and the
            // given app ID.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID");
            // 用transaction唯一标识一个请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img";
            req.message = msg;
            // WXSceneSession sends the image to a chat session rather than to the moments feed.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // 调用api接口，发送数据到微信
            wxapi.sendReq(req);
            // shareReward becomes 1 only when result is 1 and sendReq returned without throwing.
            // Any exception in this block leaves the flag unchanged.
            if (result == 1) {
                Logger.log(TAG, "INFO:CONSOLE onShareSuccess");
                shareReward = 1;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 分享回调
     */
    @JavascriptInterface
    public int onShareCallback() {
        // Read-and-clear: returns the pending flag and resets it to 0, so one success is reported
        // once. After a successful share, the first call returns 1 and later calls return 0.
        Logger.log(TAG, "onShareCallback:" + shareReward);
        int result = shareReward;
        shareReward = 0;
        return result;
    }

    /**
     * 复活
     */
    @JavascriptInterface
    public void onVideo() {
        if (gameType == 1) {
            MobclickAgent.onEvent(this, "h5xyxdianjishipfuhuo");
        } else {
            MobclickAgent.onEvent(this, "lqdjfh");
        }
        Logger.log(TAG, "INFO:CONSOLE onVideo");
        showVideoAd();
    }

    /**
     * 复活回调
     */
    @JavascriptInterface
    public int onVideoCallback() {
        // Reads and clears the same shareReward flag as onShareCallback, so whichever of the two
        // the page calls first consumes a pending value.
        Logger.log(TAG, "onVideoCallback:" + shareReward);
        int result = shareReward;
        shareReward = 0;
        return result;
    }

    /**
     * 双倍
     */
    @JavascriptInterface
    public void onVideoDouble() {
        // Only type 1 logs an event here; both types go on to play the rewarded video.
        if (gameType == 1) {
            MobclickAgent.onEvent(this, "djlqsbjf");
        }
        showVideoAd();
    }

    /**
     * 游戏状态改变
     */
    @JavascriptInterface
    public void onStatusChange(int status) {
        // Stored before the switch, so onDestroy sees the latest status even for values the switch
        // ignores.
        gameStatus = status;
        Logger.log(TAG, "javascript:onStatusChange:" + status);
        switch (status) {
            case 0:
                // Cleared on first use, so the loading-success event fires once per activity even
                // if the page returns to status 0 later.
                if (pendingStart) {
                    pendingStart = false;
                    if (gameType == 1) {
                        MobclickAgent.onEvent(this, "jzcgjryxksye");
                    } else {
                        MobclickAgent.onEvent(this, "jzcgjrlqyx");
                    }
                }
                if (gameType == 1) {
                    MobclickAgent.onEvent(this, "jryxzjm");
                }
                break;
            case 1:
                if (gameType == 1) {
                    MobclickAgent.onEvent(this, "jrywjm");
                }
                break;
            case 2:
                if (gameType == 1) {
                    MobclickAgent.onEvent(this, "jrfhym");
                } else {
                    MobclickAgent.onEvent(this, "lqjrfhym");
                }
                break;
        }
    }

    /**
     * 回到首页
     */
    @JavascriptInterface
    public void onBackHome() {
        if (gameType == 1) {
            MobclickAgent.onEvent(this, "sbtcdjhzy");
        }
    }

    /**
     * 双倍
     */
    @JavascriptInterface
    public void onNextTimesDouble() {
        if (gameType == 1) {
            MobclickAgent.onEvent(this, "sbtcdjzlyj");
        }
    }

    /**
     * 游戏结束
     */
    @JavascriptInterface
    public void onResult(int result, int max) {
        Logger.log(TAG, "**************************得分：" + result);
        Map<String, String> params = new HashMap<>();
        // score carries the page's result and currScore carries its max.
        params.put("token", app.getToken());
        params.put("score", String.valueOf(result));
        params.put("currScore", String.valueOf(max));
        // The type is read from the application again here rather than taken from the gameType
        // field.
        int type = app.getTaskGameGroup();
        params.put("type", String.valueOf(type));
        // The parameters are turned into a query string; the request runs on the IO scheduler, and
        // its result is delivered on the main thread to the subscriber.
        ApiClient.getInstance(this.getApplicationContext()).api.syncLuckyScore(ParamUtils.buildQueryString(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new H5GameEmptySubscriber(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the page to run and to reach the "tttcallback" bridge added
        // below.
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setUseWideViewPort(true); // 设置使用wide viewport
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(false);

        //启用cookie
        CookieManager.getInstance().setAcceptCookie(true);

        // Plugin state is set only above FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        mWebView.setLongClickable(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebChromeClient(chromeClient);
        // The custom client cancels loads that hit SSL errors and hands non-HTTP links to the
        // system.
        mWebView.setWebViewClient(new H5WebViewClient());

        settings.setAppCacheEnabled(true);// 开启应用程序缓存
        settings.setDatabaseEnabled(true); // 开启数据库缓存
        settings.setDomStorageEnabled(true);

        // Exposes this activity to page script as window.tttcallback. From API 17 on, only
        // @JavascriptInterface methods are callable, and an interface added here takes effect on
        // the next page load.
        mWebView.addJavascriptInterface(this, "tttcallback");
    }

    /**
     * On KITKAT and later, the script is evaluated with a callback that receives its result; older
     * versions run it as a javascript: URL, which returns nothing.
     */
    private void runJavascript(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(url, new H5GameValueCallback(this));
        } else {
            mWebView.loadUrl("javascript:" + url);
        }
    }

    public void showVideoAd() {
        String slotId;
        // The ad slot is chosen from the application's task group, with any value other than 1
        // using the second slot.
        if (TaoApplication.getInstance().getTaskGameGroup() == 1) {
            slotId = "UWPM08";
        } else {
            slotId = "UWPZ0G";
        }
        TaoApplication.getInstance().sendProcessBroadcast();
        // The reward callback is given this activity so it can act on the game's state once the
        // video ends.
        AdManager.getInstance().showRewardVideo(slotId, false, this, new H5GameRewardCallback(H5GameActivity.this));
    }


    class H5WebViewClient extends WebViewClient {
        public H5WebViewClient() {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            //注意：ssl证书错误，执行此处
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log(TAG, "==========url===" + url);
            // Schemes other than http(s), such as app deep links, go to the system as ACTION_VIEW,
            // and returning true keeps the WebView from loading them. If no app can open the link,
            // the exception is logged and the WebView still stays put. http(s) links return false,
            // so the WebView loads them itself.
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                try {
                    // 以下固定写法
                    final Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
