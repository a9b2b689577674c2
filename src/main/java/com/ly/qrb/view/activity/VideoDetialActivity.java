/*
 * Shows one video at the top of the screen, a list of recommended videos below it, and a reward
 * timer that counts while the video is watched. initView sizes the video area and builds either a
 * native MyPlayerView (source 5) or a WebView with a JavaScript bridge (every other source, and
 * when no video was passed). initData then loads the video into whichever one exists, fetches the
 * first recommendation page and may start the reward countdown. Lifecycle callbacks and the
 * bridge's start/pause/finish events stop and resume the timer. The static access* methods give
 * separate listener classes a way to reach this activity's private methods and fields.
 */
package com.ly.qrb.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.listener.YlJsBridge;
import com.ly.qrb.model.eventbus.VideoEntityEvent;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.report.NewsReadFlagEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.news.viewholder.FirstRewardTipViewHolder;
import com.ly.qrb.view.adapter.news.viewholder.RewardTipViewHolder;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;
import com.ly.qrb.widget.MyPlayerView;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.ly.qrb.widget.RewardTimerViewResetVideo;
import com.umeng.analytics.MobclickAgent;

import app.network.ApiClient;
import app.callback.ResultCallback;
import app.manager.NewsLoader;
import app.util.AnalyticsLogger;
import app.util.DateUtils;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.RewardManager;
import app.util.ScreenSizeUtils;
import app.reward.TipPopupWindow;
import app.reward.callback.AcceleratorDismissListener;
import app.reward.callback.BottomDialogDismissClick;
import app.reward.callback.DoubleCardSubscriber;
import app.reward.callback.VideoRewardSubscriber;
import app.reward.callback.ReadIncomeClickListener;
import app.reward.callback.SafePopupDismisser;
import app.reward.callback.ShowNoNetworkRunnable;
import app.reward.callback.VideoBackClick;
import app.reward.callback.VideoCloseClick;
import app.reward.callback.VideoDetailClickListener;
import app.reward.callback.VideoIncomeCheck;
import app.reward.callback.VideoListCallback;
import app.reward.callback.VideoLoginClick;
import app.reward.callback.VideoPlayerCallback;
import app.reward.callback.VideoPlayerStateListener;
import app.reward.callback.VideoPopupDismisser;
import app.reward.callback.VideoRewardTimerListener;
import app.reward.callback.VideoWebViewClient;
import app.dialog.CenteredDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;

public class VideoDetialActivity extends BaseLoadMoreActivity implements VideoDetialAdapter.OnVideoClickListener, ResultCallback, YlJsBridge.VideoEventListener, RewardTimerViewResetVideo.OnActionListener {
    public static final String TAG = "VideoDetialActivity";
    /**
     * Intent extra key for the Parcelable Video shown here; initView reads it and onVideoClick
     * writes it.
     */
    public static final String VIDEO_KEY = "VEDIO";
    /**
     * Intent extra key for the tapped item's list position; initData uses -1 when it is absent.
     */
    public static final String POSITION_KEY = "VIDEO_ENTITY_POSITION";
    public static final String CATEGORY_KEY = "CATEGORY_NAME";
    /**
     * Cached countdown length in seconds; getRewardSeconds loads it lazily while it is still 0 or
     * less.
     */
    public int rewardSeconds;
    public View firstRewardToastView;
    public FirstRewardTipViewHolder firstRewardToastHolder;
    /**
     * Read once in initView; when either reward or view is true, the timer stays hidden and
     * startRewardCountdown does nothing.
     */
    public SwitchInfoEntity switchInfo;
    public String categoryName;
    /**
     * Set in initData; onDestroy and reportPlayDuration both measure the time on this screen from
     * it.
     */
    public long startTime;
    public View rewardCashView;

    /**
     * One popup slot shared by the cash dialog, the limit toast and the reward toast; each of the
     * two toasts dismisses whatever is showing before it replaces it.
     */
    public TipPopupWindow popupWindow;

    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView mMultipleStatusView;

    @Override
    public void onComplete() {
        // Reports the current video as read, using type "2", the current Unix time in seconds
        // (millis / 1000) and the video source.
        uploadReadFlag(new NewsReadFlagEntity(this.video.videoId, "", "2", String.valueOf(System.currentTimeMillis() / 1000L), String.valueOf(this.video.video_source)));
    }

    @Override
    public void onBackPressed() {
        // Cleared before leaving so that a late start event from the bridge does not resume the
        // timer.
        this.isVisibleToUser = false;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisibleToUser = false;
        // Runs before the WebView teardown; it needs only video and startTime.
        reportPlayDuration();
        Logger.log(VideoDetialActivity.class.getName(), "==========================onDestroy=====");
        if (webView != null) {
            // Switches to a software layer, clears history and cache, and loads a blank page so
            // the embedded player stops before the view is detached and destroyed. Nulling the
            // field makes later null checks skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.webView.clearHistory();
            this.webView.clearCache(true);
            this.webView.loadUrl("about:blank");
            video_container.removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }

        Map<String, String> map = new HashMap<>();
        map.put("video_time", "浏览短视频时长");
        // Sends the seconds spent on this screen as the event value; for example, 95,400 ms gives
        // 95.
        MobclickAgent.onEventValue(this, "duanshipjinruxiangq", map, (int) ((System.currentTimeMillis() - startTime) / 1000L));

        if (newsIncomeContainer != null) {
            // Locks the timer and drops the reference, so video events that arrive afterwards see
            // null and return early.
            newsIncomeContainer.lock();
            newsIncomeContainer = null;
        }

        EventBus.getDefault().unregister(this);

        // Any exception that dismiss throws during teardown is swallowed.
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Delivered on the main thread. This activity is registered too, so the event posted by
     * showRewardCashDialog also reaches its own adapter.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoEntityEvent event) {
        videoAdapter.markVideoClicked(event.position, event.videoEntity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume acts only after a real pause, so the first resume does not restart the timer a
        // second time after initData.
        paused = true;
        isVisibleToUser = false;
        newsIncomeContainer.stop();
        // savePausedState and restoreStartState are static calls, made only when this screen built
        // a native player.
        if (playerView != null)
            MyPlayerView.savePausedState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            isVisibleToUser = true;
            newsIncomeContainer.resume();
            if (playerView != null)
                MyPlayerView.restoreStartState();
            // Source 8 is left out here, so its countdown restarts only through playback events.
            if (video != null && video.video_source != 8) {
                startRewardCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vedio_detial;
    }

    @Override
    public String getTitleText() {
        return "视频详情";
    }

    @Override
    public void initData() {
        // The guard keeps EventBus from throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        videoPosition = getIntent().getIntExtra(POSITION_KEY, -1);
        categoryName = getIntent().getStringExtra(CATEGORY_KEY);

        startTime = System.currentTimeMillis();

        // With no video nothing is loaded, and the loading state is never shown.
        if (this.video == null) {
            return;
        }

        mMultipleStatusView.showLoading();

        // The stored value is the time at which every video reward ran out. It is parsed through
        // toString, so any numeric type the preference returns works. If it falls on today's date
        // number, the video counts as already rewarded and the countdown will not start.
        long videoOverTime = Long.valueOf(PrefsHelper.getValue(this, "ALL_VIDEO_REWARD_OVER_TIME", 0L).toString());
        if (DateUtils.toDateNumber(videoOverTime) == DateUtils.toDateNumber(app.currentTimeSeconds())) {
            video.isReceiveReward = true;
        }

        // Every source except 7 and 8 hands the video to the adapter as its detail item.
        switch (video.video_source) {
            case 7:
            case 8:
                break;
            default:
                this.videoAdapter.setDetailVideo(this.video);
                break;
        }

        // Guests are treated as already rewarded, and red packets in the list are turned off for
        // them.
        if (TextUtils.isEmpty(app.getToken())) {
            video.isReceiveReward = true;
        }

        this.videoAdapter.setRedPacketEnabled(!TextUtils.isEmpty(app.getToken()));

        // Only one of webView or playerView exists at this point, and the source chooses which one
        // initView built. For source 5 url stays null, and the log shows "null".
        String url = null;
        if (this.video.video_source == 3) {
            // Source 3 fills the {vid} and {appid} placeholders with videoId and appid and loads
            // the result as a page.
            url = "http://k.360kan.com/video/share/detail/{vid}?&dl={appid}&onlyplayer=1&autoplay=1&fixedplayer=1".replace("{vid}", this.video.videoId).replace("{appid}", this.video.appid);
            webView.loadUrl(url);
        } else if (this.video.video_source == 7 || this.video.video_source == 8) {
            url = video.video_url;
            this.webView.loadUrl(url);
        } else if (this.video.video_source == 5) {
            // Source 5 uses the native player. Glide puts the cover into the thumbnail, with no
            // image shown on error, and setUp is given the video's url.
            Glide.with(this.activity).load(video.cover).centerCrop().error((Drawable) null).into(playerView.thumbImageView);
            String mUrl = video.url;
            // 设置播放源
            playerView.setUp(mUrl, "", 0);
        } else {
            // Any other source builds a share URL from sourceQipuId, videoId and appid, wraps it
            // in iframeTemplate and loads it as inline HTML.
            url = "http://m.iqiyi.com/shareplay.html?vid={vid}&aid=&tvId={tvId}&coop={coop}&autoplay=1&fullscreen=0".replace("{vid}", this.video.sourceQipuId).replace("{tvId}", this.video.videoId).replace("{coop}", this.video.appid);
            this.webView.loadData(iframeTemplate.replace("{paly_url}", url), "text/html; charset=UTF-8", null);
        }
        Logger.log("=====", "视频Url" + url);

        if (this.video != null && this.video.isShowRecommend) {
            // The page count for recommendations comes from preferences and defaults to 3.
            // loadRecommend(true) loads the first page and clears the list.
            this.pageSize = Integer.valueOf(PrefsHelper.getValue(this, "VIDEO_RECOMMEND_TOTAL_PAGE_NUM", 3).toString());
            loadRecommend(true);
        }

        this.newsIncomeContainer.setOnClickListener(new ReadIncomeClickListener(VideoDetialActivity.this));

        this.tvRewardCard.setOnClickListener(new VideoDetailClickListener(VideoDetialActivity.this));

        this.newsIncomeContainer.setOnActionListener(this);

        // The timer shows only for logged-in users when both switches are off. Saved progress is
        // restored unless the video is already rewarded, in which case it starts at 0 and the
        // timer is disabled.
        if (!TextUtils.isEmpty(app.getToken()) && switchInfo != null && !switchInfo.reward && !switchInfo.view) {
            this.newsIncomeContainer.setVisibility(View.VISIBLE);

            float progress = video.isReceiveReward ? 0 : app.getRewardProgress();
            this.newsIncomeContainer.setProgress(progress);
            this.newsIncomeContainer.setEnabled(!video.isReceiveReward);

            updateDoubleRewardCard();
        } else {
            newsIncomeContainer.setVisibility(View.GONE);
        }

        // 检查是否是好兔的视频
        if (this.video.video_source == 8 || this.video.video_source == 5) {
            // 好兔视频由播放状态控制(凡文也是)
            Logger.log("VideoDetialActivity", ":::::::::::::::::::好兔视频由播放状态控制(凡文也是)");
        } else {
            // Same login and switch checks as above; startRewardCountdown repeats them together
            // with the already-rewarded check.
            if (!TextUtils.isEmpty(app.getToken()) && switchInfo != null && !switchInfo.reward && !switchInfo.view) {
                Logger.log("VideoDetialActivity", ":::::::::::::::::::非好兔视频直接计算奖励");
                startRewardCountdown();
            }
        }
        // Logs a page view tagged with the video source.
        AnalyticsLogger.getInstance().logEvent(app.getUid(), "video_pv", video.video_source, "-1", -1);
    }

    @Override
    public void loadData() {
        // recommendLoading prevents overlapping page requests. loadRecommend sets it, and it is
        // cleared from outside through accessSetRecommendLoading.
        if (this.video != null && this.video.isShowRecommend && !this.recommendLoading) {
            loadRecommend(false);
        }
    }

    /**
     * Does nothing for guests. It shows a loading dialog, runs the request on the IO scheduler and
     * hands the result to DoubleCardSubscriber on the main thread. Listener classes reach it
     * through accessFetchRewardInfo.
     */
    private void fetchRewardInfo() {
        if (TextUtils.isEmpty(app.getToken())) {
            return;
        }
        StringBuffer params = new StringBuffer("token=").append(app.getToken());
        this.showLoadingDialog();
        ApiClient.getInstance(this).api.getDoubleCardInfo(params.toString()).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DoubleCardSubscriber(VideoDetialActivity.this));
    }

    @BindView(R.id.full_video)
    public FrameLayout fullVideo;
    /**
     * {paly_url} is the placeholder that initData replaces with the share URL, spelled exactly as
     * the replace call expects.
     */
    public String iframeTemplate = "<iframe src='{paly_url}' frameborder='0' width='100%' height='100%' allowfullscreen='false'></iframe>";

    @BindView(R.id.fl_vedio)
    public FrameLayout video_container;

    @BindView(R.id.tv_reward_card)
    public TextView tvRewardCard;
    /**
     * The fullscreen view the WebChromeClient hands over; it is kept so onHideCustomView can
     * remove it.
     */
    public View customView;
    public Video video;
    public WebView webView;
    public WebSettings webSettings;
    public VideoDetialAdapter videoAdapter;
    public int videoPosition;
    /**
     * Paging cursor for recommendations, sent as "backdata" and stored through accessSetBackData.
     */
    public String backData;
    public boolean recommendLoading = false;
    public boolean paused = false;
    public boolean rewardCounting = false;
    public boolean isVisibleToUser;
    public MyPlayerView playerView;
    /**
     * Created with the activity and attached in initPlayer, which runs only for source 5.
     */
    public MyPlayerView.PlayerListener playerListener = new VideoPlayerStateListener(this);
    public MyPlayerView.MediaClickListener mediaClickListener = new VideoPlayerCallback(this);

    @BindView(R.id.news_income_container)
    public RewardTimerViewResetVideo newsIncomeContainer;

    @Override
    public void initView() {

        // Hardware acceleration is requested for the whole window before any view is set up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        this.isVisibleToUser = true;

        switchInfo = app.getSwitchInfo();
        // Ads in the list are on when no switch info is available or when its ads flag is true.
        this.videoAdapter = new VideoDetialAdapter(this, switchInfo == null || switchInfo.ads);
        this.videoAdapter.setVideoClickListener((VideoDetialAdapter.OnVideoClickListener) this);
        this.videoAdapter.setAdCallback((ResultCallback) this);

        // createAdapter returns videoAdapter, so the adapter and layout manager are ready before
        // super.initView runs.
        this.mRecyclerView.setLayoutManager(new RLinearLayoutManager(this));

        super.initView();
        this.video = this.getIntent().getParcelableExtra(VIDEO_KEY);

        // Sources 7 and 8 let the container wrap its content. Every other case uses screen width ×
        // 0.5638…, so a 1080 px wide screen gives a height of 609 px.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.video_container.getLayoutParams();
        if (video != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            switch (video.video_source) {
                case 7:
                case 8:
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                default:
                    lp.height = (int) (ScreenSizeUtils.getScreenWidth((Context) this) * 0.5638888888888889);
                    break;
            }
        } else {
            lp.height = (int) (ScreenSizeUtils.getScreenWidth((Context) this) * 0.5638888888888889);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        this.video_container.setLayoutParams(lp);//16:9
        // Only source 5 gets the native player; every other case, a missing video included, gets a
        // WebView.
        if (this.video != null && this.video.video_source == 5) {
            initPlayer();
        } else {
            initWebView();
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return this.videoAdapter;
    }


    private void initPlayer() {
        // The player fills the video container and reports playback and clicks through the two
        // listener fields.
        playerView = new MyPlayerView(this.activity);
        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        video_container.addView(playerView, playerParams);
        playerView.setmListener(playerListener);
        playerView.setMediaOnClickListener(mediaClickListener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {


        // Built in code and added to the container so that onDestroy can remove and destroy it.
        this.webView = new WebView(this.activity);

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        video_container.addView(webView, param);
        // MyWebChromeClient moves fullscreen video into the fullVideo overlay.
        webView.setWebChromeClient(new MyWebChromeClient());
        webSettings = webView.getSettings();
        // JavaScript runs the embedded player and the "YlJsBridge" object, which sends start,
        // pause and finish back to this activity. Images are not loaded automatically. Mixed
        // content is allowed in compatibility mode on Lollipop and later.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(false);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.addJavascriptInterface(new YlJsBridge(VideoDetialActivity.this), "YlJsBridge");

        webView.setLongClickable(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        webView.setWebViewClient(new VideoWebViewClient(this));
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public void onResult(boolean flag, int position, String platform) {

        // Ad reward results from the adapter are ignored for guests. Otherwise the position
        // becomes "type", and the request is handed to RewardManager together with the flag.
        if (TextUtils.isEmpty(app.getToken())) return;

        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("type", String.valueOf(position));
        params.put("platform", platform);

        RewardManager.scheduleRedPacketReward(this, flag, params);
    }

    public void showRewardCashDialog() {
        // The view is inflated once and reused. The popup covers the whole screen (-1 for both
        // sizes) and takes focus, and tapping its body is handled by VideoLoginClick.
        if (rewardCashView == null) {
            rewardCashView = View.inflate(this, R.layout.dialog_reward_cash, null);
        }
        try {
            popupWindow = new TipPopupWindow.Builder(this)
                    .setAnchorView(rewardCashView)
                    .setSize(-1, -1)
                    .setDimAmount(1.0F)
                    .setFocusable(true)
                    .build();
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(newsIncomeContainer, Gravity.TOP, 0, 0);

            rewardCashView.findViewById(R.id.rl_reward_cash).setOnClickListener(new VideoLoginClick(VideoDetialActivity.this));

            // Only when opened from a list position: it marks the video and posts it back so the
            // list item can be updated. Any exception while showing is swallowed.
            if (videoPosition != -1) {
                video.newDeviceToast = true;
                EventBus.getDefault().post(new VideoEntityEvent(videoPosition, video));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onVideoStart(String event) {
        Logger.log("VideoDetialActivity", "onVideoStart");
        // Events can arrive after onDestroy has nulled the timer.
        if (newsIncomeContainer == null) return;
        // The timer resumes only while the screen is visible, so a video playing in the background
        // does not count. The check is posted, so it runs after the current message.
        if (isVisibleToUser) {
            newsIncomeContainer.resume();
        }
        newsIncomeContainer.post(new VideoIncomeCheck(VideoDetialActivity.this));
    }

    @Override
    public void onVideoPause(String event) {
        Logger.log("VideoDetialActivity", "onVideoPause");
        if (newsIncomeContainer != null) {
            newsIncomeContainer.stop();
        }
    }

    @Override
    public void onVideoFinish(String event) {
        Logger.log("VideoDetialActivity", "onVideoFinish");
        if (newsIncomeContainer != null) {
            newsIncomeContainer.stop();
        }
    }

    /**
     * Without a network, the no-network state is shown after 1 second and nothing is requested.
     */
    private void loadRecommend(final boolean isClear) {
        if (!NetworkUtils.isConnected(this)) {
            mMultipleStatusView.postDelayed(new ShowNoNetworkRunnable(VideoDetialActivity.this), 1000);
            return;
        }

        if (video != null) {
            switch (video.video_source) {
                case 7:
                case 8:
                    return;
            }
        }

        // Source type is 1 when the category name contains "视频", otherwise 2. Without matching
        // sources it returns before setting the loading flag.
        int source = 1;
        if (this.categoryName.contains("视频")) {
            source = 1;
        } else {
            source = 2;
        }
        List<SourceEntity> sourceEntities = ConfigStore.getInstance(this).getSourcesByCategory(this.categoryName, source);
        if (sourceEntities == null || sourceEntities.size() == 0) return;

        this.recommendLoading = true;

        Map<String, String> params = new HashMap<>();
        params.put("backdata", backData);
        params.put("pageNo", String.valueOf(this.pageNo));
        // isRefresh is "0" for a first page that clears the list and "1" for more.
        params.put("isRefresh", isClear ? "0" : "1");

        NewsLoader.getInstance(this).loadNews(sourceEntities, params, 3, new VideoListCallback(VideoDetialActivity.this, isClear));
    }

    @Override
    public void onVideoClick(int position, Video video) {

        // Opens a new copy of this screen for the tapped video and finishes this one, so the back
        // stack does not grow.
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_KEY, video);
        bundle.putString(CATEGORY_KEY, this.categoryName);
        bundle.putInt(POSITION_KEY, position);

        this.openActivityWithBundle(VideoDetialActivity.class, bundle);
        this.finish();

        // Resets the stored run-out time to 0 when its day is earlier than today. For example, a
        // marker from yesterday is cleared.
        long videoOverTime = Long.valueOf(PrefsHelper.getValue(this, "ALL_VIDEO_REWARD_OVER_TIME", 0L).toString());
        if (DateUtils.toDateNumber(app.currentTimeSeconds()) > DateUtils.toDateNumber(videoOverTime)) {
            PrefsHelper.putValue(this, "ALL_VIDEO_REWARD_OVER_TIME", 0L);
        }
    }

    @Override
    public void onProgressChanged(float progress) {
        // Stored on the application, so the next detail screen's initData can resume from it.
        app.setRewardProgress(progress);
    }

    private void startRewardCountdown() {
        // 用户关闭阅读领现金功能，不计算奖励
        if (switchInfo == null || switchInfo.reward || switchInfo.view) return;

        // 已领完奖励，不计算奖励,游客不计算奖励
        if (video == null || video.isReceiveReward || TextUtils.isEmpty(app.getToken())) {
            return;
        }

        // The first-reward toast is shown once per user; showRewardToast sets the flag.
        UserEntity currentUser = app.getCurrentUser();
        if (currentUser != null && !(Boolean) PrefsHelper.getValue(getApplicationContext(), "FIRST_REWARD_TOAST_VIDEO_" + currentUser.getUser_id(), false)) {
            showRewardToast(getResources().getString(R.string.reward_video_toast));
        }

        Logger.log("VideoDetialActivity", ":::::::::::::::::::开始计算视频奖励");
        newsIncomeContainer.start(getRewardSeconds());
    }

    /**
     * A value of 0 or less reloads from preferences, with a default of 30 seconds.
     */
    private int getRewardSeconds() {
        if (this.rewardSeconds <= 0) {
            this.rewardSeconds = (Integer) PrefsHelper.getValue(this, "VIDEO_LOAD_SEC", Integer.valueOf(30));
        }
        return this.rewardSeconds;
    }

    private void reportPlayDuration() {
        if (video == null) return;
        // Reports at most 10 times in total. A stored count of 9 becomes 10 and reports; the next
        // call sees 10 > 9 and returns.
        int count = Integer.parseInt(PrefsHelper.getValue(this, "POINT_VIDEO_NUM", 0).toString());
        if (count > 9) return;
        PrefsHelper.putValue(this, "POINT_VIDEO_NUM", ++count);
        Map<String, String> params = new HashMap<>();
        params.put("videoID", video.videoId);
        params.put("status", "0");
        // Elapsed seconds since startTime, formatted by DateUtils.
        params.put("duration", DateUtils.formatDuration((System.currentTimeMillis() - this.startTime) / 1000));
        params.put("userid", TaoApplication.getInstance().getUid());
        AnalyticsLogger.getInstance().logMap("video_actiondata", params);
    }

    /**
     * Moves the page's fullscreen video into the fullVideo overlay and switches to landscape and
     * fullscreen. onHideCustomView reverses this and does nothing when no view was shown.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void updateDoubleRewardCard() {
        // All three values are parsed through toString, so any numeric type stored in preferences
        // works.
        int card = Integer.parseInt(PrefsHelper.getValue(this, "DOUBLE_CARD_TYPE", 0).toString());
        int source = Integer.parseInt(PrefsHelper.getValue(this, "DOUBLE_CARD_EVENT_FLAG", 0).toString());
        int status = Integer.parseInt(PrefsHelper.getValue(this, "DOUBLE_CARD_STATUS", 0).toString());

        // The card shows only when a card type is set, status is 1 and the event flag is 2, 3, 6
        // or 7. Types 1 to 3 choose a background, and any other type keeps the current one.
        if (card != 0 && status == 1 && (source == 2 || source == 3 || source == 6 || source == 7)) {
            tvRewardCard.setVisibility(View.VISIBLE);
            String multiple = PrefsHelper.getValue(this, "DOUBLE_CARD_PRO", 0f).toString();

            switch (card) {
                case 1:
                    tvRewardCard.setBackground(getResources().getDrawable(R.drawable.bg_xr_reward));
                    break;
                case 2:
                    tvRewardCard.setBackground(getResources().getDrawable(R.drawable.bg_hy_reward));
                    break;
                case 3:
                    tvRewardCard.setBackground(getResources().getDrawable(R.drawable.bg_hg_reward));
                    break;
            }

            // The multiplier is the stored float as text; for example, 1.5 gives "奖励加倍中x1.5倍".
            tvRewardCard.setText(String.format(Locale.US, "奖励加倍中x%s倍", multiple));
        }
    }

    /**
     * 点击加速卡
     */
    private void showAcceleratorCard() {
        // A new dialog is built on each call. The close button dismisses it through
        // BottomDialogDismissClick, and AcceleratorDismissListener gets the holder when it closes.
        View view = LayoutInflater.from(VideoDetialActivity.this).inflate(R.layout.dialog_accelerator_card, null);
        AcceleratorCardViewHolder holder = new AcceleratorCardViewHolder(view);
        CenteredDialog mOpenFeedbackDialog = new CenteredDialog(VideoDetialActivity.this, view, R.style.custom_dialog);

        holder.bindData(VideoDetialActivity.this);
        holder.setCloseClickListener(new BottomDialogDismissClick(VideoDetialActivity.this, mOpenFeedbackDialog));
        mOpenFeedbackDialog.setOnDismissListener(new AcceleratorDismissListener(VideoDetialActivity.this, holder));
        mOpenFeedbackDialog.show();
    }

    /**
     * Inflated on first use and reused by later calls.
     */
    public View limitToastView;
    public RewardTipViewHolder limitToastHolder;

    /**
     * 显示时间限制
     */
    public void showLimitToast(String limitToast, boolean isClean) {
        if (limitToastView == null) {
            limitToastView = View.inflate(this, R.layout.toast_limit, null);
            limitToastHolder = new RewardTipViewHolder(limitToastView);
        }

        limitToastHolder.setText(limitToast);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow = new TipPopupWindow.Builder(this)
                .setAnchorView(limitToastView)
                .setSize(-2, -2)
                .setDimAmount(1.0F)
                .setFocusable(false)
                .build();

        ImageView close = (ImageView) limitToastView.findViewById(R.id.btn_toast_limit_close);
        // When isClean is true, the close and back-to-list buttons show and the popup stays until
        // one is tapped. When it is false, both are hidden and the popup is dismissed after 3
        // seconds.
        if (isClean) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new VideoCloseClick(VideoDetialActivity.this));
        } else {
            close.setVisibility(View.GONE);
        }

        View backToList = limitToastView.findViewById(R.id.btn_toast_limit_backtolist);
        if (isClean) {
            backToList.setVisibility(View.VISIBLE);
            backToList.setOnClickListener(new VideoBackClick(VideoDetialActivity.this));
        } else {
            backToList.setVisibility(View.GONE);
        }

        // Placed to the right of the rule button, a sixth of its height down. For a button at
        // (900, 300) that is 60×60, the popup goes to (960, 310).
        int[] point = new int[2];
        newsIncomeContainer.btnVideoRewardRule.getLocationOnScreen(point);
        popupWindow.showAtLocation(newsIncomeContainer.btnVideoRewardRule,
                Gravity.NO_GRAVITY,
                point[0] + newsIncomeContainer.btnVideoRewardRule.getWidth(),
                point[1] + newsIncomeContainer.btnVideoRewardRule.getHeight() / 6);

        if (!isClean) {
            newsIncomeContainer.btnVideoRewardRule.postDelayed(new VideoPopupDismisser(VideoDetialActivity.this), 3000);
        }
    }

    /**
     * 中奖
     */
    public void showRewardToast(String text) {
        // Inflated once and reused.
        if (firstRewardToastView == null) {
            firstRewardToastView = View.inflate(this, R.layout.toast_limit_reward, null);
            firstRewardToastHolder = new FirstRewardTipViewHolder(firstRewardToastView);
        }

        firstRewardToastHolder.setText(text);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow = new TipPopupWindow.Builder(this)
                .setAnchorView(firstRewardToastView)
                .setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setDimAmount(1.0F)
                .setFocusable(false)
                .build();
        int[] location = new int[2];
        newsIncomeContainer.btnVideoRewardRule.getLocationOnScreen(location);

        // Callers must have a current user, as startRewardCountdown checks. The shown flag is
        // saved before showing, so a failed show still counts as shown.
        UserEntity currentUser = app.getCurrentUser();
        PrefsHelper.putValue(getApplicationContext(), "FIRST_REWARD_TOAST_VIDEO_" + currentUser.getUser_id(), true);
        try {
            // Centered on the rule button, moved 15 dp left and 34 dp up; any exception from
            // showing is swallowed.
            popupWindow.showAtLocation(newsIncomeContainer.btnVideoRewardRule, Gravity.NO_GRAVITY,
                    location[0] + (newsIncomeContainer.btnVideoRewardRule.getWidth() / 2) - ScreenSizeUtils.dp2px(getApplicationContext(), 15.0F),
                    location[1] - ScreenSizeUtils.dp2px(getApplicationContext(), 34.0F));
        } catch (Exception e) {

        }
        // Dismissed after 3 seconds through SafePopupDismisser.
        newsIncomeContainer.btnVideoRewardRule.postDelayed(new SafePopupDismisser(VideoDetialActivity.this), 3000);
    }

    private void uploadReadFlag(NewsReadFlagEntity entity) {
        // Sent only when the current user has a token. The entity is converted to JSON and nested
        // as "data_info" in a second JSON object, and the response goes to VideoRewardSubscriber.
        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", app.getToken());
            params.put("data_info", ParamUtils.toJson(entity));
            ApiClient.getInstance(this).api.postReadReport(ParamUtils.toJson(params)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VideoRewardSubscriber(this));
        }
    }

    private void showReward(int type, String text) {
        // The timer shows the text and passes the reward type to VideoRewardTimerListener.
        newsIncomeContainer.showToast(text, new VideoRewardTimerListener(this, type));
    }

    // Accessors used by the listener classes of this screen.
    public static void accessFetchRewardInfo(VideoDetialActivity activity) {
        activity.fetchRewardInfo();
    }

    public static WebSettings accessWebSettings(VideoDetialActivity activity) {
        return activity.webSettings;
    }

    public static SwitchInfoEntity accessSwitchInfo(VideoDetialActivity activity) {
        return activity.switchInfo;
    }

    public static void accessStartRewardCountdown(VideoDetialActivity activity) {
        activity.startRewardCountdown();
    }

    public static void accessShowAcceleratorCard(VideoDetialActivity activity) {
        activity.showAcceleratorCard();
    }

    public static void accessUpdateDoubleRewardCard(VideoDetialActivity activity) {
        activity.updateDoubleRewardCard();
    }

    public static Video accessVideo(VideoDetialActivity activity) {
        return activity.video;
    }

    public static int accessVideoPosition(VideoDetialActivity activity) {
        return activity.videoPosition;
    }

    public static boolean accessRewardCounting(VideoDetialActivity activity) {
        return activity.rewardCounting;
    }

    /**
     * The setters return the value they assign.
     */
    public static boolean accessSetRecommendLoading(VideoDetialActivity activity, boolean loading) {
        activity.recommendLoading = loading;
        return loading;
    }

    public static boolean accessSetRewardCounting(VideoDetialActivity activity, boolean counting) {
        activity.rewardCounting = counting;
        return counting;
    }

    public static String accessSetBackData(VideoDetialActivity activity, String backData) {
        activity.backData = backData;
        return backData;
    }

    public static void accessShowReward(VideoDetialActivity activity, int type, String text) {
        activity.showReward(type, text);
    }
}
