/*
 * Shows one news article in a WebView that sits as the first item of a RecyclerView, loads
 * recommended articles below it page by page, and runs a timed reading reward while the reader
 * scrolls. initView builds the WebView item, the adapter and the snap helper. initData reads the
 * Parcelable News from the launch bundle, loads its URL, and uses preferences and the app's switch
 * info to decide whether the reward timer, speed-up steps, double reward and double card apply. On
 * each touch lift the combined WebView and list scroll is compared with triggerDistance, and a
 * reward round starts through checkDoubleReward and then showReward; when the timer completes, a
 * read report is posted to the server. Listener and subscriber classes in app.reward.callback
 * reach the activity's state through its public fields and static accessors, and share, prize and
 * card requests go out through ApiClient on the io scheduler with their results delivered on the
 * main thread.
 */
package com.ly.qrb.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.eventbus.NewsEntityEvent;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.report.NewsReadFlagEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.NewsDetialAdapter;
import com.ly.qrb.view.adapter.news.viewholder.FirstRewardTipViewHolder;
import com.ly.qrb.view.adapter.news.viewholder.RewardTipViewHolder;
import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;
import com.ly.qrb.view.dialog.viewholder.DoubleRewardToastViewHolder;
import com.ly.qrb.view.dialog.viewholder.RewardViewHolder;
import com.ly.qrb.widget.LoadView;
import com.ly.qrb.widget.NewsWebview;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.ly.qrb.widget.RewardTimerViewReset;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.network.ApiClient;
import app.callback.ActionCallback;
import app.callback.NewsPositionCallback;
import app.callback.ResultCallback;
import app.manager.NewsLoader;
import app.util.AnalyticsLogger;
import app.util.Base64Codec;
import app.util.DateUtils;
import app.util.JsonUtil;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.RewardManager;
import app.util.ScreenSizeUtils;
import app.util.ShareUtils;
import app.dialog.CenteredDialog;
import app.reward.RecyclerFlingAttacher;
import app.reward.TipPopupWindow;
import app.reward.callback.NewsAcceleratorDismissListener;
import app.reward.callback.DialogDismissClickListener;
import app.reward.callback.DoubleCardCallback;
import app.reward.callback.NewsBackClickListener;
import app.reward.callback.NewsCoinStatusCallback;
import app.reward.callback.NewsDetailCallback;
import app.reward.callback.NewsExpandClickListener;
import app.reward.callback.NewsListCallback;
import app.reward.callback.NewsLoginClickListener;
import app.reward.callback.NewsPopupDismissRunnable;
import app.reward.callback.NewsPopupDismissTask;
import app.reward.callback.ShareRewardCallback;
import app.reward.callback.NewsRewardSubscriber;
import app.reward.callback.NewsRewardTimerListener;
import app.reward.callback.NewsShareListener;
import app.reward.callback.NewsTouchConsumer;
import app.reward.callback.NewsWebChromeClient;
import app.reward.callback.NewsWebViewClient;
import app.reward.callback.PopupActionListener;
import app.reward.callback.PopupDismissClickListener;
import app.reward.callback.NewsReadIncomeClickListener;
import app.reward.callback.RewardTimerFinishListener;
import app.reward.callback.NewsShowNoNetworkRunnable;
import app.reward.callback.WeixinShareImageTarget;
import app.reward.callback.WeixinShareTarget;

import org.greenrobot.eventbus.ThreadMode;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.bumptech.glide.Glide;

/**
 * Implements NewsPositionCallback so a tap in the recommended list reopens this activity for that
 * article, and NewsWebview.ScrollListener so the WebView's own scroll offset feeds the read
 * distance.
 */
public class NewsDetialTempActivity extends BaseLoadMoreActivity implements NewsPositionCallback, View.OnClickListener,
        ResultCallback, RewardTimerViewReset.OnActionListener, NewsWebview.ScrollListener {

    public static final String TAG = "NewsDetialTempActivity";


    public static final String POSITION_KEY = "NEWS_ENTITY_POSITION";

    public static final String URL_KEY = "NEWS_URL_KEY";
    public static final String CATEGORY_KEY = "NEWS_ENTITY_CATEGORY_KEY";
    public static final String UMIMAGE_KEY = "UMIMAGE";
    public static final int REWARD_RESULT_CODE = 101;

    /**
     * Used for the per-day preference keys (speed-up and double-reward counts), so each calendar
     * day in the device's locale and time zone gets its own counters.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());

    // 新闻详情下的推荐新闻
    public boolean isLoadingRecommend = false;
    /**
     * Paging cursors sent as min_behot_time and max_behot_time by loadRecommendNews. maxBehotTime
     * starts at the instance's creation time in epoch seconds, and both cursors change only
     * through setLastTime and setEnterTime.
     */
    public long minBehotTime = 0;
    public long maxBehotTime = System.currentTimeMillis() / 1000;
    /**
     * Further cursors for the recommended request, sent as rowkey and zaker_next_url; both stay
     * null until set through setEastStartKey and setZakerNextUrl.
     */
    public String rowKey;
    public String zakerNextUrl;

    public WebSettings webSettings; //webview配置信息
    public News news;

    /**
     * Position of this article in the list that opened it, parsed from the bundle. It is -1 when
     * none was given, and in that case showCashRewardDialog posts no NewsEntityEvent.
     */
    public int newsPosition;
    public String category;
    public WebChromeClient webChromeClient = new NewsWebChromeClient(this);
    public WebViewClient webViewClient = new NewsWebViewClient(this);
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mLoadView)
    public LoadView mLoadView; // 加载控制视图
    public UMShareListener umShareListener = new NewsShareListener(this); // 分享回调
    public NewsDetialAdapter newsAdapter;


    public TextView showAllButton;
    /**
     * True only for a logged-in user whose speed-up count for today is below
     * READ_ARTICLE_SPEEDUP_TOTAL_TIMES; speedupStep is read only in that case and otherwise stays
     * 0.
     */
    public boolean speedUpEnabled = false;
    public int speedupStep;
    public int speedupAlreadyTimes;
    public int readLoadSeconds; // 新闻阅读加载多少秒获取一次独豆
    public int latticeMin; // 随机滚动格子最小值
    public int latticeMax;// 随机滚动格子最大值
    public int randomRewardPoints; // 滚动的区间奖励独豆
    /**
     * Read distance at which the last reward round started; a touch lift must carry readDistance
     * beyond it to start the next round. It starts at 0, so the first lift after any positive
     * scroll qualifies.
     */
    public int triggerDistance;
    /**
     * The value of scrollY + scrolledDelta at the last touch lift, in pixels.
     */
    public int readDistance;
    public int scrolledDelta; // 列表累计滚动距离
    public int scrollY; // webview 的滚动位置

    /**
     * Copied from the article only when there is no login token. While it is true, touch lifts
     * neither compute the read distance nor start reward rounds.
     */
    public boolean newDeviceToast;

    public boolean doubleRewardEnabled; // 双倍获取独豆新闻功能是否开启
    /**
     * Set once the double-reward dialog has been shown, so checkDoubleReward offers it at most
     * once per page.
     */
    public boolean doubleRewardShown;

    @BindView(R.id.news_reward_container)
    public RewardTimerViewReset newsRewardContainer;

    @BindView(R.id.img_read_gold)
    public ImageView imgReadGold;


    @BindView(R.id.rl_shareurl)
    public RelativeLayout rlShareUrl; // 分享
    @BindView(R.id.btn_right)
    public RelativeLayout imgRight;
    @BindView(R.id.tv_share_qx)
    public TextView tvShareQx;

    @BindView(R.id.btn_shareurl_wx)
    public TextView btnShareUrlWx;
    @BindView(R.id.btn_shareurl_pyq)
    public TextView btnShareUrlPyq;
    @BindView(R.id.btn_shareurl_qq)
    public TextView btnShareUrlQq;
    @BindView(R.id.btn_shareurl_zone)
    public TextView btnShareUrlZone;
    @BindView(R.id.tv_reward_card)
    public TextView tvRewardCard;
    /**
     * When true, onBackPressed returns REWARD_RESULT_CODE to the caller.
     */
    public boolean resultOk;


    /**
     * Only one tip popup is kept. showLimitToast and showRewardToast dismiss the one showing
     * before they replace this reference, and onDestroy dismisses whatever is left.
     */
    public TipPopupWindow popupWindow;
    public View toastLimitView;
    public View rewardTipView;
    public FirstRewardTipViewHolder firstRewardTipViewHolder;
    public RewardTipViewHolder rewardTipViewHolder;


    public NewsWebview webView;

    public long lastClickTime;
    /**
     * Set in onBackPressed; showRewardToast checks it so that no popup opens on a page that is
     * leaving.
     */
    public boolean isBackPressed;

    public RecyclerFlingAttacher snapHelper;
    public View cashRewardView;


    /**
     * Epoch milliseconds taken in initData; reportReadData and onDestroy measure the visit from
     * it.
     */
    public long enterTime;
    public List<String> clickLocations; // 点击屏幕的坐标
    public String articleUrl;
    public String articleTitle;
    public String shareDescribe;
    public SHARE_MEDIA shareMedia;
    public boolean pendingResult; // 回到页面时需补发分享结果
    /**
     * Prefix for share links, read from the ARTICLE_SHARE_HOST preference; when it is empty,
     * articles are shared by their plain URL (see getShareUrl).
     */
    public String shareHost;
    public View itemView;


    /**
     * switchInfo is taken in initView and shareSwitchInfo in initData, both from
     * app.getSwitchInfo(). A null switchInfo turns off the reading reward in showReward and hides
     * the reward bar in initData.
     */
    public SwitchInfoEntity switchInfo;
    public SwitchInfoEntity shareSwitchInfo;
    public String shareImageUrl;


    // Accessors for the listeners and subscribers in app.reward.callback.
    public static SimpleDateFormat getDateFormat() {
        return DATE_FORMAT;
    }

    public static int getPosition(NewsDetialTempActivity activity) {
        return activity.newsPosition;
    }

    public static SwitchInfoEntity getSwitchInfo(NewsDetialTempActivity activity) {
        return activity.switchInfo;
    }

    public static WebSettings getWebSettings(NewsDetialTempActivity activity) {
        return activity.webSettings;
    }

    public static RecyclerFlingAttacher getSnapHelper(NewsDetialTempActivity activity) {
        return activity.snapHelper;
    }

    public static boolean isNewDeviceToast(NewsDetialTempActivity activity) {
        return activity.newDeviceToast;
    }

    public static int getSpeedupAlreadyTimes(NewsDetialTempActivity activity) {
        return activity.speedupAlreadyTimes;
    }

    public static int getScrollY(NewsDetialTempActivity activity) {
        return activity.scrollY;
    }

    public static int getScrolledDelta(NewsDetialTempActivity activity) {
        return activity.scrolledDelta;
    }

    public static int getReadDistance(NewsDetialTempActivity activity) {
        return activity.readDistance;
    }

    public static void setReadDistance(NewsDetialTempActivity activity, int readDistance) {
        activity.readDistance = readDistance;
    }

    public static int getTriggerDistance(NewsDetialTempActivity activity) {
        return activity.triggerDistance;
    }

    public static void setTriggerDistance(NewsDetialTempActivity activity, int triggerDistance) {
        activity.triggerDistance = triggerDistance;
    }

    /** The paging cursors of the recommended list: the newest behot time seen... */
    public static long getLastTime(NewsDetialTempActivity activity) {
        return activity.minBehotTime;
    }

    public static void setLastTime(NewsDetialTempActivity activity, long minBehotTime) {
        activity.minBehotTime = minBehotTime;
    }

    /** ...and the oldest one. */
    public static long getEnterTime(NewsDetialTempActivity activity) {
        return activity.maxBehotTime;
    }

    public static void setEnterTime(NewsDetialTempActivity activity, long maxBehotTime) {
        activity.maxBehotTime = maxBehotTime;
    }

    public static void setEastStartKey(NewsDetialTempActivity activity, String rowKey) {
        activity.rowKey = rowKey;
    }

    public static void setZakerNextUrl(NewsDetialTempActivity activity, String zakerNextUrl) {
        activity.zakerNextUrl = zakerNextUrl;
    }

    public static void setLoading(NewsDetialTempActivity activity, boolean loading) {
        activity.isLoadingRecommend = loading;
    }

    public static void updateServerTime(NewsDetialTempActivity activity, long serverTime) {
        activity.app.setServerTime(serverTime);
    }

    /** The time, in server seconds, at which the single-article limit was met. */
    public static long getLastReadTime(NewsDetialTempActivity activity) {
        return activity.app.currentTimeSeconds();
    }

    /** A double reward was used up, so the list learns of it through the result code. */
    public static void setDoubleRewardCounted(NewsDetialTempActivity activity, boolean counted) {
        activity.resultOk = counted;
    }

    public static void checkDoubleReward(NewsDetialTempActivity activity) {
        activity.checkDoubleReward();
    }

    public static void loadImagesScript(NewsDetialTempActivity activity) {
        activity.loadImagesScript();
    }

    public static void updateDoubleCardView(NewsDetialTempActivity activity) {
        activity.updateDoubleCardView();
    }

    /** A double card is running: its countdown card is shown. */
    public static void triggerAcceleratorCard(NewsDetialTempActivity activity) {
        activity.showAcceleratorDialog();
    }

    public static void triggerDoubleRewardCard(NewsDetialTempActivity activity) {
        activity.updateDoubleCardView();
    }

    public static void onDoubleCardLoaded(NewsDetialTempActivity activity) {
        activity.showAcceleratorDialog();
    }

    /** The reward of one read arrived: is_finish 1 (today's reads used up) or 2 (this article done) stops the timer. */
    public static void requestRewardWithPlatform(NewsDetialTempActivity activity, int isFinish, String text) {
        activity.showRewardTipAt(isFinish, text);
    }

    /** The share reached WeChat: its result is passed on when the page shows again (onResume). */
    public static void setShared(NewsDetialTempActivity activity, boolean shared) {
        activity.pendingResult = shared;
    }

    public static void handleShareResult(NewsDetialTempActivity activity, SHARE_MEDIA media) {
        activity.shareMedia = media;
    }

    /** After the double-reward pop-up: it is not offered again on this page, and the reward round starts. */
    public static void setSharePending(NewsDetialTempActivity activity, boolean enabled) {
        activity.doubleRewardEnabled = enabled;
    }

    public static void setShareShowing(NewsDetialTempActivity activity, boolean shown) {
        activity.doubleRewardShown = shown;
    }

    public static void resumeAfterShare(NewsDetialTempActivity activity) {
        activity.showReward();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detial_temp;
    }

    @Override
    public String getTitleText() {
        return "";
    }




    @Override
    public void initView() {
        // The article item below is inflated with mRecyclerView as its parent but not attached, so
        // it gets RecyclerView.LayoutParams; initData later casts those params to shrink the item.
        mRecyclerView.setLayoutManager(new RLinearLayoutManager(this));
        // webview
        itemView = LayoutInflater.from(this).inflate(R.layout.item_news_detail_webview, mRecyclerView, false);
        // This has to come before initWebSettings, which reads webView.
        webView = (NewsWebview) itemView.findViewById(R.id.mWebView); // 详情页面
        initWebSettings();
        showAllButton = (TextView) itemView.findViewById(R.id.btn_show_all);
        maskLayout = (LinearLayout) itemView.findViewById(R.id.ll_mask);

        // adapter
        switchInfo = app.getSwitchInfo();
        // The adapter is given the prepared article item. Ads are on when there is no switch info
        // or when its ads flag is set, and the last argument tells whether a login token exists.
        // It is built before super.initView() because createAdapter returns this field.
        newsAdapter = new NewsDetialAdapter(this, itemView,
                switchInfo == null || switchInfo.ads,
                !TextUtils.isEmpty(app.getToken()));
        super.initView();
        newsAdapter.setNewsListener(this);
        // The snap helper is given the article item and its WebView. Scrolling stays disabled
        // until initData finds the article shown in full.
        RecyclerFlingAttacher.ViewItemProvider itemProvider = new RecyclerFlingAttacher.ViewItemProvider(itemView, webView);
        snapHelper = new RecyclerFlingAttacher(itemProvider);
        snapHelper.setScrollEnabled(false);
        snapHelper.attachToRecyclerView(mRecyclerView);
        shareHost = (String) PrefsHelper.getValue(this, "ARTICLE_SHARE_HOST", "");
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return newsAdapter;
    }

    /**
     * Loads the next recommended page. The isLoadingRecommend check stops a repeated load-more
     * from sending the same cursors twice.
     */
    @Override
    public void loadData() {
        if (news.isShowRecommend && !isLoadingRecommend) {
            loadRecommendNews(false);
        }
    }


    @Override
    public void initData() {

        // ALL_READ_REWARD_OVER_TIME holds the server-seconds moment when the day's read rewards
        // ran out. If that moment falls on an earlier day than now and is not 0, it is cleared so
        // today starts with rewards available. For example, a value stored yesterday at 23:50 and
        // read today at 09:00 has a different date number, so it is set back to 0.
        long alReadyReadTime = Long.valueOf(PrefsHelper.getValue(getApplicationContext(), "ALL_READ_REWARD_OVER_TIME", Long.valueOf(0)).toString());
        if (DateUtils.toDateNumber(app.currentTimeSeconds()) > DateUtils.toDateNumber(alReadyReadTime)
                && alReadyReadTime != 0) {
            PrefsHelper.putValue(getApplicationContext(), "ALL_READ_REWARD_OVER_TIME", Long.valueOf(0));
        }

        this.enterTime = System.currentTimeMillis();
        // initData runs again from onNewIntent, so registration is checked first; EventBus throws
        // if the same subscriber registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }


        Intent intent = getIntent();
        // The launch bundle is required; without it the page closes at once.
        Bundle bundle = intent.getBundleExtra("NEWSENTITY");
        if (bundle == null) {
            finish();
            return;
        }
        // POSITION_KEY is stored as a string and parsed here; a non-numeric value throws
        // NumberFormatException.
        this.newsPosition = Integer.parseInt(bundle.getString(POSITION_KEY, "-1"));
        this.category = bundle.getString(CATEGORY_KEY);

        news = bundle.getParcelable(URL_KEY);
        shareImageUrl = bundle.getString(UMIMAGE_KEY);
        // Without an article the error state is shown and the method returns, so no WebView load
        // or click listeners are set up.
        if (news == null) {
            mLoadView.setVisibility(View.GONE);
            mMultipleStatusView.showError();
            return;
        } else {
            mLoadView.setVisibility(View.VISIBLE);
        }


        // 获取独豆 奖励相关信息
        latticeMin = Integer.valueOf(PrefsHelper.getValue(this, "READ_ARTICLE_LATTICE_MIN", 0).toString());
        latticeMax = Integer.valueOf(PrefsHelper.getValue(this, "READ_ARTICLE_LATTICE_MAX", 0).toString());
        UserEntity user = app.getCurrentUser();
        if (null != user) {
            // 当天加速次数未用完时开启加速
            int totalTimes = Integer.valueOf(PrefsHelper.getValue(this, "READ_ARTICLE_SPEEDUP_TOTAL_TIMES", 0).toString());
            // The key holds the user id and today's date, so the count starts again from 0 each
            // day.
            Object speedUpTimes = PrefsHelper.getValue(this, "READ_ARTICLE_SPEEDUP_ALREADY_TIMES_" + user.user_id + "_" + DATE_FORMAT.format(new Date()), 0);
            speedupAlreadyTimes = Integer.valueOf(speedUpTimes.toString());
            if (speedupAlreadyTimes < totalTimes) {
                this.speedUpEnabled = true;
                speedupStep = Integer.valueOf(PrefsHelper.getValue(this, "READ_ARTICLE_SPEEDUP_STEP", 0).toString());
            }
        }
        // Offered only to a logged-in user on an article flagged for it, and only while today's
        // used count is below the daily limit. Unlike the speed-up block, these preferences are
        // cast straight to Integer, so they must be stored as Integer values.
        if (user != null && news.isDoubleReward) {
            int times = (Integer) PrefsHelper.getValue(getApplicationContext(), "DOUBLE_NEWS_REWARD_DAY_TIMES", 0);
            int nowTimes = (Integer) PrefsHelper.getValue(getApplicationContext(), "DOUBLE_NEWS_REWARD_ALLREADY_TIMES_" + user.user_id + "_" + DATE_FORMAT.format(new Date()), 0);
            if (nowTimes < times) {
                doubleRewardEnabled = true;
            }
        }
        newsAdapter.setAdListener(this);
        Logger.debug(NewsDetialTempActivity.class.getName(), "=====url===" + news.article_url);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Access-Control-Allow-Origin", "*");
        webView.loadUrl(news.article_url, headerMap);
        articleUrl = news.article_url;
        articleTitle = news.title;
        shareDescribe = news.describe;

        // This is read again after the reset above. A value on the same day as now means today's
        // read rewards are used up, so this article counts as already rewarded and the reward bar
        // shows progress 0 and is disabled.
        long time = Long.valueOf(PrefsHelper.getValue(getApplicationContext(), "ALL_READ_REWARD_OVER_TIME", Long.valueOf(0)).toString());
        if (DateUtils.toDateNumber(time) == DateUtils.toDateNumber(app.currentTimeSeconds())) {
            news.isReceiveReward = true;

        }
        // The new-device flag is taken from the article only when there is no login token;
        // otherwise it keeps its current value.
        if (TextUtils.isEmpty(app.getToken())) {
            newDeviceToast = news.newDeviceToast;
        }
        // A fully shown article scrolls freely and drops its mask. The reward bar appears only for
        // a logged-in user when switchInfo exists and neither its reward flag nor its read flag is
        // set, which matches what showReward checks.
        if (news.isShowAll) {
            snapHelper.setScrollEnabled(true);
            maskLayout.setVisibility(View.GONE);
            // 未登录状态不显示
            if (!TextUtils.isEmpty(app.getToken())) {
                if (switchInfo != null && !switchInfo.reward && !switchInfo.read) {
                    newsRewardContainer.setVisibility(View.VISIBLE);
                    float progress;
                    if (news.isReceiveReward) {
                        progress = 0;
                    } else {
                        progress = app.getDensity();
                    }
                    newsRewardContainer.setProgress(progress);
                    newsRewardContainer.setEnabled(!news.isReceiveReward);
                    updateDoubleCardView();
                }
            }

        } else {
            // A partial article gets an item whose height is the screen height minus 180 dp. For
            // example, a 1920 px screen at 3x density gives 1920 - 540 = 1380 px, and the expand
            // button takes over from there.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int height = ScreenSizeUtils.getScreenHeight(this);
            layoutParams.height = height - ScreenSizeUtils.dp2px(this, 180F);
            itemView.setLayoutParams(layoutParams);

            showAllButton.setOnClickListener(new NewsExpandClickListener(this));
        }

        if (news.isShowRecommend) {
            // Defaults to 3 pages. The first recommended page is then loaded with isFirst set to
            // true.
            pageSize = Integer.valueOf(PrefsHelper.getValue(this, "NEWS_RECOMMEND_TOTAL_PAGE_NUM", 3).toString());
            loadRecommendNews(true);
        }

        newsRewardContainer.setOnClickListener(new NewsReadIncomeClickListener(this));
        newsRewardContainer.setOnActionListener(this);
        imgRight.setOnClickListener(this);
        tvShareQx.setOnClickListener(this);
        btnShareUrlWx.setOnClickListener(this);
        btnShareUrlPyq.setOnClickListener(this);
        btnShareUrlQq.setOnClickListener(this);
        btnShareUrlZone.setOnClickListener(this);
        tvRewardCard.setOnClickListener(this);
        // Without switch info no share-prize request is made and the gold icon is left unchanged.
        // With share_new_reward set the icon is hidden; otherwise the prize status is fetched.
        shareSwitchInfo = app.getSwitchInfo();
        if (null != shareSwitchInfo) {
            if (!shareSwitchInfo.share_new_reward) {
                requestNewsPrize();
            } else {
                imgReadGold.setVisibility(View.GONE);

            }
        }
    }

    public LinearLayout maskLayout; // 未展开全文时的遮罩


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                // The share panel stays open until its cancel button is tapped; the panel's own
                // click listener is cleared.
                rlShareUrl.setVisibility(View.VISIBLE);
                rlShareUrl.setOnClickListener(null);
                MobclickAgent.onEvent(this, "wenzhangfenxiang");
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "10", -1);
                break;
            case R.id.btn_shareurl_zone:
                ShareUtils.shareWebPageWithCover(this, SHARE_MEDIA.QZONE, umShareListener, articleTitle, getShareUrl(), getShareUrl(), shareImageUrl);
                MobclickAgent.onEvent(this, "wenzhangwenxiangkj");
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "14", -1);
                break;
            case R.id.btn_shareurl_qq:
                // QQ is given non-empty text: the description, else the title, else the share
                // link.
                String content = TextUtils.isEmpty(shareDescribe) ? (TextUtils.isEmpty(articleTitle) ? getShareUrl() : articleTitle) : shareDescribe;
                ShareUtils.shareWebPageWithCover(this, SHARE_MEDIA.QQ, umShareListener, articleTitle, content, getShareUrl(), shareImageUrl);
                MobclickAgent.onEvent(this, "wenzhangwenxiangqq");
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "13", -1);
                break;
            case R.id.btn_shareurl_pyq:
                // Both WeChat branches only load the cover as a Bitmap with Glide and hand it to
                // the target class; nothing is shared directly in this method.
                Glide.with(this).asBitmap().load(shareImageUrl).into(new WeixinShareTarget(this));
                MobclickAgent.onEvent(this, "wenzhangwenxiangpyq");
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "12", -1);
                break;
            case R.id.btn_shareurl_wx:
                Glide.with(this).asBitmap().load(shareImageUrl).into(new WeixinShareImageTarget(this));
                MobclickAgent.onEvent(this, "wenzhangwenxiangwx");
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "11", -1);
                break;
            case R.id.tv_share_qx:
                rlShareUrl.setVisibility(View.GONE);
                break;
            // Fetches the double card details; see postReadToken.
            case R.id.tv_reward_card:
                postReadToken();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the article has no URL. Articles from source 5 carry their own share link.
     * For the rest, the UTF-8 URL is Base64-encoded and appended to shareHost: shareHost "h/" and
     * an encoded value E give "h/E". Without a host, the plain article URL is used.
     */
    public String getShareUrl() {
        if (TextUtils.isEmpty(articleUrl)) {
            return null;
        }
        String shareUrl;
        if (5 == news.news_source) {
            shareUrl = news.shareUrl;
        } else {
            String url = null;
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            try {
                url = Base64Codec.encode(articleUrl.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            shareUrl = TextUtils.isEmpty(shareHost) ? articleUrl : shareHost + url;
        }

        return shareUrl;
    }


    // 请求新闻分享奖励状态
    public void requestNewsPrize() {
        // Needs a logged-in user with a token and an article, and otherwise returns without a
        // request. The status comes back on the main thread to NewsCoinStatusCallback.
        if (app.getCurrentUser() == null) {
            return;
        }
        if (app.getCurrentUser().getToken() == null) {
            return;
        }
        if (news == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getCurrentUser().getToken());
        params.put("news_id", news.id);
        ApiClient.getInstance(activity).api.getShareNewsRewardStatus(ParamUtils.buildQueryString(params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NewsCoinStatusCallback(this));
    }

    /**
     * Same guards and parameters as requestNewsPrize, but this asks for the share reward itself;
     * ShareRewardCallback handles the reply.
     */
    public void requestNewsReward() {
        if (app.getCurrentUser() == null) {
            return;
        }
        if (app.getCurrentUser().getToken() == null) {
            return;
        }
        if (news == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getCurrentUser().getToken());
        params.put("news_id", news.id);
        ApiClient.getInstance(activity).api.getShareNewsReward(ParamUtils.buildQueryString(params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareRewardCallback(this));
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new launch, so the following initView and initData
        // rebuild the item, adapter and article from it.
        setIntent(intent);
        initView();
        initData();
    }


    private void initWebSettings() {
        webSettings = webView.getSettings();
        // 设置支持webview 可以支持缩放
        webSettings.setSupportZoom(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Plugin content runs on demand on every version newer than FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        webView.setLongClickable(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        // Pages follow normal HTTP caching, and the app cache is switched on with a size limit
        // given in bytes.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheMaxSize(9437184L);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webSettings.setJavaScriptEnabled(true);
        // Images are neither loaded automatically nor fetched from the network at first;
        // loadImagesScript later fills them in from their data-src attributes.
        webSettings.setLoadsImagesAutomatically(false);
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        // The WebView reports its scroll offset to onScrollChanged, which keeps scrollY for the
        // read distance.
        webView.setScrollChangeListener(this);
    }


    /**
     * Sends no more than ten read reports on this device, because POINT_READ_NUM counts them and
     * nothing in this class lowers it. Each report holds the article id, entry and exit times
     * formatted from seconds, the tapped coordinates as JSON (empty when there are none) and the
     * user id. It is called from onPause, so one article can report several times.
     */
    private void reportReadData() {
        if (news == null) {
            return;
        }
        Object value = PrefsHelper.getValue(this, "POINT_READ_NUM", 0);
        int pointReadNum = Integer.parseInt(value.toString());
        if (pointReadNum > 9) {
            return;
        }
        PrefsHelper.putValue(this, "POINT_READ_NUM", pointReadNum+1);
        Map<String, String> logMap = new HashMap<>();
        logMap.put("newsID", news.id);
        logMap.put("entertime", DateUtils.formatDateTime(enterTime / 1000));
        logMap.put("exittime", DateUtils.formatDateTime(System.currentTimeMillis() / 1000));
        logMap.put("clicklocation", clickLocations == null ? "" : JsonUtil.toJson(clickLocations));
        logMap.put("userid", TaoApplication.getInstance().getUid());
        AnalyticsLogger.getInstance().logMap("read_actiondata", logMap);
    }

    private void loadImagesScript() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:(function(){\n    var imgList = document.getElementsByTagName(\"img\");\n    for (let i = 0; i < imgList.length; i++) {\n        var img = imgList[i];\n        if (!!img.src) {            continue; }\n        var protocolStr = document.location.protocol;  \n        img.className = '';\n        img.style = 'opacity:1;-webkit-opacity=1;';\n        img.src = protocolStr + img.getAttribute('data-src'); \n    }\n})();");
        } else {
            String jStr = "javascript:(function(){\n    var imgList = document.getElementsByTagName(\"img\");\n    for (let i = 0; i < imgList.length; i++) {\n        var img = imgList[i];\n        if (!!img.src) {            continue; }\n        var protocolStr = document.location.protocol;  \n        img.className = '';\n        img.style = 'opacity:1;-webkit-opacity=1;';\n        img.src = protocolStr + img.getAttribute('data-src'); \n    }\n})();";
            webView.evaluateJavascript(jStr, null);
        }
    }

    /**
     * Shows the double card only when DOUBLE_CARD_TYPE is non-zero, DOUBLE_CARD_EVENT_FLAG is 1,
     * 3, 5 or 7, and DOUBLE_CARD_STATUS is 1; in every other case the view's visibility is left as
     * it was. Types 1 to 3 each pick a background, and any other type keeps the current one.
     */
    private void updateDoubleCardView() {
        int type = Integer.parseInt(PrefsHelper.getValue(this, "DOUBLE_CARD_TYPE", 0).toString());
        int eventFlag = Integer.parseInt(PrefsHelper.getValue(this, "DOUBLE_CARD_EVENT_FLAG", 0).toString());
        int cardStatus = Integer.parseInt(PrefsHelper.getValue(this, "DOUBLE_CARD_STATUS", 0).toString());

        // 卡片类型、活动标记和卡片状态都满足时才展示加倍卡
        if (type != 0 && (eventFlag == 1 || eventFlag == 3 || eventFlag == 5 || eventFlag == 7)) {
            if (cardStatus == 1) {
                tvRewardCard.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            return;
        }
        switch (type) {
            case 1:
                tvRewardCard.setBackground(getResources().getDrawable(R.drawable.bg_xr_reward));
                break;
            case 2:
                tvRewardCard.setBackground(getResources().getDrawable(R.drawable.bg_hy_reward));

                break;
            case 3:
                tvRewardCard.setBackground(getResources().getDrawable(R.drawable.bg_hg_reward));

                break;
            default:
                break;
        }
        // DOUBLE_CARD_PRO is read with a float default, so a stored 1.5 prints as x1.5 and a
        // missing value prints as x0.0.
        String pro = PrefsHelper.getValue(this, "DOUBLE_CARD_PRO", (float) 0).toString();
        tvRewardCard.setText(String.format(Locale.US, "奖励加倍中x%s倍", pro));
    }


    /**
     * Builds a new dialog on each call. The close button dismisses it, and the dismiss listener is
     * given the card's view holder.
     */
    private void showAcceleratorDialog() {
        View dialogAccelerator = LayoutInflater.from(this).inflate(R.layout.dialog_accelerator_card, null);
        AcceleratorCardViewHolder cardHolder = new AcceleratorCardViewHolder(dialogAccelerator);
        CenteredDialog acceleratorDialog = new CenteredDialog(this, dialogAccelerator, R.style.custom_dialog);
        cardHolder.bindData(this);
        cardHolder.setCloseClickListener(new DialogDismissClickListener(this, acceleratorDialog));
        acceleratorDialog.setOnDismissListener(new NewsAcceleratorDismissListener(this, cardHolder));
        acceleratorDialog.show();
    }

    /**
     * The cash view is inflated once and reused, and each call builds a new full-screen popup at
     * the top of the reward rule button. Touches on the view go to NewsTouchConsumer, and the cash
     * area opens NewsLoginClickListener.
     */
    public void showCashRewardDialog() {
        if (cashRewardView == null) {
            cashRewardView = View.inflate(this, R.layout.dialog_reward_cash, null);
        }
        try {
            popupWindow = new TipPopupWindow.Builder(this)
                    .setAnchorView(cashRewardView)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setDimAmount(1.0F)
                    .setFocusable(true)
                    .build();
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(newsRewardContainer.btnVideoRewardRule, Gravity.TOP, 0, 0);
            cashRewardView.setOnTouchListener(new NewsTouchConsumer(this));
            cashRewardView.findViewById(R.id.rl_reward_cash).setOnClickListener(new NewsLoginClickListener(this));

            // The article is marked newDeviceToast and broadcast, so every registered subscriber,
            // this activity's onMessageEvent included, can mark it in its list.
            if (newsPosition != -1) {
                news.newDeviceToast = true;
                org.greenrobot.eventbus.EventBus.getDefault().post(new NewsEntityEvent(newsPosition, news));
            }
        } catch (Exception e) {

        }
    }


    /**
     * Sees every touch before the views do and always passes it on. A down records the start Y,
     * and a move keeps the offset from it. An up or cancel records the coordinates for
     * reportReadData and, unless newDeviceToast is set, recomputes readDistance. Example: scrollY
     * 400 and scrolledDelta 250 give 650, and with triggerDistance 600 a round is tried;
     * showReward then moves triggerDistance to 650.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                moveDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                moveDeltaY = event.getY() - downY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (clickLocations == null) {
                    clickLocations = new ArrayList<>();
                }
                String value = "x=" + event.getX() + ",y=" + event.getY();
                clickLocations.add(value);
                if (!newDeviceToast) {
                    readDistance = scrollY + scrolledDelta;
                    if (readDistance > triggerDistance) {
                        checkDoubleReward();
                    }
                }
                // A positive moveDeltaY means the finger moved down the screen; more than 300 px
                // since the down event is logged.
                if (moveDeltaY > 300) {
                    MobclickAgent.onEvent(this, "xinwenxiangqingyeshanghua");
                }

                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public float downY;
    public float moveDeltaY;



    /**
     * When the double reward applies, the dialog is shown at most once, and only while rewards are
     * enabled and the article is not yet rewarded; NewsDetailCallback handles what follows. That
     * branch never calls showReward here, so after the dialog has been shown, later lifts do
     * nothing in this method. Without the double reward, each qualifying lift goes to showReward.
     */
    private void checkDoubleReward() {
        if (news.isDoubleReward && app.getCurrentUser() != null && doubleRewardEnabled) {
            if (doubleRewardShown) {
                return;
            }
            if (switchInfo != null && !switchInfo.reward && !switchInfo.read && !news.isReceiveReward) {
                doubleRewardShown = true;
                showDoubleRewardDialog(new NewsDetailCallback(this));
            }

        } else {
            showReward();
        }
    }

    /**
     * Starts one reward round only for a logged-in user on a fully shown article, with rewards
     * enabled in switchInfo, the article not yet rewarded and no round running. The speed-up
     * layout is used when speed-up is enabled for today, this article has not used it yet and
     * app.isReady() is false.
     */
    private void showReward() {
        if (TextUtils.isEmpty(app.getToken())) {
            return;
        }
        // 不发放阅读奖励的情形
        if (!news.isShowAll) {
            return;
        }
        if (switchInfo == null || switchInfo.reward || switchInfo.read || news.isReceiveReward) {
            return;
        }
        if (newsRewardContainer == null) {
            return;
        }
        if (newsRewardContainer.isRunning()) {
            return;
        }
        // 随机本次奖励格数
        randomRewardPoints = randomRewardPoints();
        // The next round needs the reader to scroll beyond the distance reached now.
        triggerDistance = readDistance;
        // 是否开启加速
        if (speedUpEnabled && !news.isAllreadySpeedUp && !app.isReady()) {
            // 首次奖励提示只弹出一次
            UserEntity user = app.getCurrentUser();
            // The first-reward toast appears only until showRewardToast has stored its flag for
            // this user.
            if (user != null) {
                Object firstToast = PrefsHelper.getValue(getApplicationContext(), "FIRST_REWARD_TOAST_NEWS_" + user.getUser_id(), false);
                if (!(Boolean) firstToast) {
                    showRewardToast(getResources().getString(R.string.reward_news_toast));
                }
            }

            // Speed-up round: first a step of one unit, then a step worth speedupStep units
            // labelled with the added seconds, and, when the random count is at least 3, a last
            // step for the count minus 2. With 30 s per unit (3.33 each), speedupStep 5 and 6
            // points, the steps are worth 3.33, 16.67 and 13.33 (4 units).
            newsRewardContainer.enqueueSteps(new RewardTimerViewReset.RewardStep(rewardPerStep(), 1, null),
                    new RewardTimerViewReset.RewardStep(rewardPerStep() * speedupStep, 1, "+" + speedupStep + "秒",
                            new NewsRewardTimerListener(this)));
            if (randomRewardPoints >= 3) {
                newsRewardContainer.enqueueSteps(new RewardTimerViewReset.RewardStep(rewardPerStep() * (randomRewardPoints - 2), (randomRewardPoints - 2) , null));
            }
            newsRewardContainer.start();
            app.setSpeedUpActive(true);
        } else {
            // 直接开始计时
            UserEntity user = app.getCurrentUser();
            if (user != null) {
                Object firstToast = PrefsHelper.getValue(getApplicationContext(), "FIRST_REWARD_TOAST_NEWS_" + user.getUser_id(), false);
                if (!(Boolean) firstToast) {
                    showRewardToast(getResources().getString(R.string.reward_news_toast));
                }
            }
            // Plain round: one step worth randomRewardPoints units. For example, 5 points at 30 s
            // gives 16.67 over 5 units.
            newsRewardContainer.enqueueSteps(new RewardTimerViewReset.RewardStep(rewardPerStep() * randomRewardPoints, randomRewardPoints, null));
            newsRewardContainer.start();
        }
    }

    /**
     * Progress per unit as a share of 100; 30 seconds per reward gives 100 / 30 ≈ 3.33.
     */
    private float rewardPerStep() {
        return 100F / readLoadSeconds();
    }

    /**
     * 阅读多少秒 获取一次独豆，默认是30s
     */
    private int readLoadSeconds() {
        // The preference is read only while the cached value is not positive, and its default is
        // 30.
        if (this.readLoadSeconds <= 0) {
            this.readLoadSeconds = Integer.valueOf(
                    PrefsHelper.getValue(this, "READ_LOAD_SEC", Integer.valueOf(30)).toString());
        }
        return this.readLoadSeconds;
    }

    /**
     * 随机生成需要滚动格子
     */
    private int randomRewardPoints() {
        // Picks a uniform integer between latticeMin and latticeMax inclusive: with 2 and 6,
        // Math.random() * 5 truncates to 0..4, giving 2..6. A result of 0, as when both bounds are
        // 0, becomes 5.
        int points = latticeMin + (int) (Math.random() * (latticeMax - latticeMin + 1));
        return points == 0 ? 5 : points;
    }


    /**
     * 根据分类绑定的新闻源加载推荐新闻
     */
    private void loadRecommendNews(boolean isFirst) {
        // With no network, the no-network view is posted after 300 ms and the loading flag stays
        // false. With no sources configured for this category, nothing is requested.
        if (!NetworkUtils.isConnected(this)) {
            mMultipleStatusView.postDelayed(new NewsShowNoNetworkRunnable(this), 300);
            return;
        }
        List<SourceEntity> sources = ConfigStore.getInstance(this).getSourcesByCategory(category, 1);
        if (sources == null || sources.size() == 0)
            return;
        // Set before the request so loadData does not start a second one; it is cleared through
        // setLoading.
        isLoadingRecommend = true;
        Map<String, String> params = new HashMap<>();
        params.put("min_behot_time", String.valueOf(minBehotTime));
        params.put("max_behot_time", String.valueOf(maxBehotTime));
        // isRefresh is "0" for the first page and "1" for each later page.
        params.put("isRefresh", isFirst ? "0" : "1");
        params.put("rowkey", rowKey);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("zaker_next_url", zakerNextUrl);
        NewsLoader.getInstance(this).loadNews(sources, params, 1, new NewsListCallback(this, isFirst));

    }






    /**
     * Opens the tapped recommendation in a new instance with the same category and finishes this
     * one, so the back stack does not grow with each article.
     */
    @Override
    public void onNewsAt(int position, News news) {
        Intent intent = new Intent(this, NewsDetialTempActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(POSITION_KEY, String.valueOf(position));
        bundle.putParcelable(URL_KEY, news);
        bundle.putString(CATEGORY_KEY, this.category);
        intent.putExtra("NEWSENTITY", bundle);
        startActivity(intent);
        AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 1, "2a", -1);
        finish();
    }


    /**
     * The isFinishing check keeps the result and the back flag from being set when the activity is
     * already closing.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            if (resultOk) {
                setResult(REWARD_RESULT_CODE);
            }
            isBackPressed = true;
        }

        super.onBackPressed();
    }

    /**
     * Values 1 and 2 stop the timer before the toast, and any other value leaves it running; the
     * finish listener is given the same value.
     */
    private void showRewardTipAt(int at, String text) {
        if (at == 1 || at == 2) {
            newsRewardContainer.stop();
        }
        newsRewardContainer.showToast(text, new RewardTimerFinishListener(this, at));

    }

    /**
     * The report is sent with the token and as JSON in data_info; the reply goes to
     * NewsRewardSubscriber on the main thread.
     */
    private void postReadFlag(NewsReadFlagEntity newsReadFlagEntity) {

        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        String data = ParamUtils.toJson(newsReadFlagEntity);
        params.put("data_info", data);
        ApiClient.getInstance(this).api.postReadReport(ParamUtils.buildQueryString(params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NewsRewardSubscriber(this));
    }

    /**
     * Runs on the main thread for each NewsEntityEvent posted while this activity is registered,
     * including the event from showCashRewardDialog.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewsEntityEvent event) {
        newsAdapter.markNewsClicked(event.position, event.newsEntity);
    }


    /**
     * The dialog ignores back presses. Its listener gets the dialog and the caller's callback, and
     * the dialog is shown only while the activity is not finishing, with close enabled after show.
     */
    public void showDoubleRewardDialog(ActionCallback actionCallback) {
        View view = View.inflate(activity, R.layout.dialog_double_reward_toast, null);
        RewardViewHolder holder = new DoubleRewardToastViewHolder(view, activity);
        CenteredDialog dialog = new CenteredDialog(activity, view, R.style.custom_dialog, 0.8f);
        dialog.setCancelable(false);
        holder.setListener(new PopupActionListener(this, dialog, actionCallback));
        if (!isFinishing()) {
            holder.onShow();
            dialog.show();
            holder.setCloseEnabled(true);
        }
    }

    public int shareRewardType;

    /**
     * The timer stops while the page is hidden, and onResume restarts it; the read report is also
     * sent here.
     */
    @Override
    public void onPause() {
        super.onPause();
        newsRewardContainer.stop();
        reportReadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        newsRewardContainer.resume();

        // A share result noted while the page was away is delivered once on return, and the flag
        // is cleared first so it is not repeated.
        if (pendingResult) {
            pendingResult = false;
            umShareListener.onResult(shareMedia);
        }
    }

    /**
     * Builds the read report when a reward round completes: the article id and URL, flag "1", the
     * current epoch seconds, the source, and "1" or "0" for the double reward.
     */
    @Override
    public void onComplete() {
        NewsReadFlagEntity entity = new NewsReadFlagEntity(
                news.id, news.article_url, "1", String.valueOf(System.currentTimeMillis() / 1000),
                String.valueOf(news.news_source),
                news.isDoubleReward ? "1" : "0");
        postReadFlag(entity);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // Loading a blank page stops the article before the WebView is destroyed and its reference dropped.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;

            webSettings = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("read_time", "阅读时长");
        // enterTime is set in milliseconds when the article is opened, so due is the seconds
        // spent since then.
        int due = (int) ((System.currentTimeMillis() - enterTime) / 1000);

        MobclickAgent.onEventValue(this, "xinwenjinruxiangq", map, due);
        Logger.debug(NewsDetialTempActivity.class.getName(), "--==============due=" + due);

        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // The timer view is locked before its reference is dropped.
        if (newsRewardContainer != null) {
            newsRewardContainer.lock();
            newsRewardContainer = null;
        }
        webChromeClient = null;
        webViewClient = null;

        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Passed to UMShareAPI so the share SDK gets the result of any screen it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs only with a login token. needRewardPoints is sent as type, and the rowKey parameter,
     * not the field of that name, is sent as platform.
     */
    @Override
    public void onResult(boolean isSpeedUp, int needRewardPoints, String rowKey) {
        if (TextUtils.isEmpty(app.getToken())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("type", String.valueOf(needRewardPoints));
        params.put("platform", rowKey);
        RewardManager.scheduleRedPacketReward(this, isSpeedUp, params);
    }

    // 累计列表的滚动距离
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Sums the list's vertical scroll. dy is negative when scrolling back up, so the total is
        // the net distance.
        scrolledDelta += dy;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * Keeps the WebView's current top offset, not a running sum.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
    }

    @Override
    public void onProgressChanged(float progress) {
        app.saveProgress(progress);
    }

    /**
     * When first is true, the popup stays until its close or back-to-list button is used.
     * Otherwise both buttons are hidden and the popup is dismissed after 3000 ms.
     */
    public void showLimitToast(String msg, boolean first) {
        if (toastLimitView == null) {
            toastLimitView = View.inflate(this, R.layout.toast_limit, null);
            rewardTipViewHolder = new RewardTipViewHolder(toastLimitView);
        }
        rewardTipViewHolder.setText(msg);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new TipPopupWindow.Builder(this)
                .setAnchorView(toastLimitView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimAmount(1.0F)
                .setFocusable(false)
                .build();
        ImageView ivb = (ImageView) toastLimitView.findViewById(R.id.btn_toast_limit_close);
        if (first) {
            ivb.setVisibility(View.VISIBLE);
            ivb.setOnClickListener(new PopupDismissClickListener(this));
        } else {
            ivb.setVisibility(View.GONE);
        }
        View btnLimitBacktolist = toastLimitView.findViewById(R.id.btn_toast_limit_backtolist);
        if (first) {
            btnLimitBacktolist.setVisibility(View.VISIBLE);
            btnLimitBacktolist.setOnClickListener(new NewsBackClickListener(this));
        } else {
            btnLimitBacktolist.setVisibility(View.GONE);
        }
        // Places the popup just right of the rule button, a sixth of the button's height below its
        // top: a 60×60 button at (500, 100) gives (560, 110).
        int[] loc = new int[2];

        newsRewardContainer.btnVideoRewardRule.getLocationOnScreen(loc);

        popupWindow.showAtLocation(newsRewardContainer.btnVideoRewardRule, Gravity.NO_GRAVITY,
                loc[0] + newsRewardContainer.btnVideoRewardRule.getWidth(),
                loc[1] + newsRewardContainer.btnVideoRewardRule.getHeight() / 6);
        if (!first) {
            newsRewardContainer.postDelayed(new NewsPopupDismissRunnable(this), 3000);
        }
    }

    /**
     * Needs app.getCurrentUser() to be non-null for the preference key, which showReward checks
     * before calling. Once FIRST_REWARD_TOAST_NEWS_ plus the user id is stored, showReward no
     * longer shows the toast.
     */
    public void showRewardToast(String msg) {
        if (isBackPressed || isFinishing()) {
            return;
        }
        if (rewardTipView == null) {
            rewardTipView = View.inflate(this, R.layout.toast_limit_reward, null);
            firstRewardTipViewHolder = new FirstRewardTipViewHolder(rewardTipView);
        }
        firstRewardTipViewHolder.setText(msg);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new TipPopupWindow.Builder(this)
                .setAnchorView(rewardTipView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimAmount(1.0F)
                .setFocusable(false)
                .build();
        // x is the button's middle less 15 dp and y is 34 dp above the button's top; the popup is
        // dismissed after 3000 ms.
        int[] loc = new int[2];
        newsRewardContainer.btnVideoRewardRule.getLocationOnScreen(loc);
        // 记录已弹出过首次奖励提示
        PrefsHelper.putValue(getApplicationContext(),
                "FIRST_REWARD_TOAST_NEWS_" + app.getCurrentUser().getUser_id(), true);
        popupWindow.showAtLocation(newsRewardContainer.btnVideoRewardRule, Gravity.NO_GRAVITY,
                loc[0] + (newsRewardContainer.btnVideoRewardRule.getWidth() / 2 - ScreenSizeUtils.dp2px(getApplicationContext(), 15F)),
                loc[1] - ScreenSizeUtils.dp2px(getApplicationContext(), 34F));
        newsRewardContainer.postDelayed(new NewsPopupDismissTask(this), 3000);
    }

    /**
     * Runs only with a token. The token is sent as a plain token= string, a loading dialog opens
     * before the request, and DoubleCardCallback receives the reply on the main thread.
     */
    private void postReadToken() {
        if (TextUtils.isEmpty(app.getToken())) {
            return;
        }
        StringBuffer params = new StringBuffer("token=").append(app.getToken());
        showLoadingDialog();
        ApiClient.getInstance(this).api.getDoubleCardInfo(params.toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DoubleCardCallback(this));
    }

}
