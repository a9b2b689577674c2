/*
 * Shows one news channel as a paged pull-to-refresh list with inline videos, ad cards, hot words
 * and reward prompts. initData reads the channel from the arguments, builds the adapter and layout
 * manager and registers this fragment as the adapter's news, reward, hot word, ad and action
 * listener; initView then registers with EventBus and starts the first refresh. refreshNews and
 * loadMore both reach loadNewsData, which sends the channel's sources and paging cursors to
 * NewsLoader; the reply reaches handleLoadResult, which feeds the adapter and advances pageNo and
 * one source cursor. The loading flag allows one request at a time.
 */
package com.ly.qrb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.model.eventbus.NewsEntityEvent;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.AdCardJumpActivity;
import com.ly.qrb.view.activity.AdCardFullScreenActivity;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.ly.qrb.view.adapter.news.viewholder.DoubleYindaoViewHolder;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;
import com.ly.qrb.widget.refreshRecycleview.PullToRefreshView;
import com.ly.qrb.widget.refreshRecycleview.loadingview.RefreshLayout;
import com.ly.qrb.widget.refreshRecycleview.loadingview.RefreshView;
import com.sdk.searchsdk.SearchActivity;
import com.sdk.searchsdk.SearchResultActivity;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.callback.AdCardCallback;
import app.callback.HotWordCallback;
import app.callback.NewsPositionCallback;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.network.ApiClient;
import app.manager.NewsLoader;
import app.ui.callback.AdCardClickSubscriber;
import app.ui.callback.AdRewardListener;
import app.ui.callback.AdRewardSubscriber;
import app.ui.callback.ChannelRefreshTask;
import app.ui.callback.DialogDismissTask;
import app.ui.callback.NewsLoadCallback;
import app.ui.callback.NewsPullRefreshListener;
import app.ui.callback.NewsRefreshClickListener;
import app.ui.callback.NewsTopClickListener;
import app.ui.callback.NoopChannelNewsSubscriber;
import app.ui.callback.RefreshRunnable;
import app.ui.callback.ShowRefreshTipTask;
import app.util.AnalyticsLogger;
import app.util.DateUtils;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.RewardManager;
import app.reward.TipPopupWindow;
import app.reward.footer.FooterHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelNewsFragment extends LazyBaseLoadMoreFragment implements NewsPositionCallback,
        ResultCallback, HotWordCallback, RefreshCallback, AdCardCallback {

    /**
     * Log tag used by onNewsAt and onAdCard.
     */
    public static final String TAG = "ChannelNewsFragment";

    /**
     * Argument key for the channel's CategoryEntity; setCategory writes the same key as a literal
     * string.
     */
    public static final String ARG_CHANNEL_ENTITY = "CHANNEL_ENTITY";

    public static final String KEY_IS_DISPLAYED = "IS_DISPLAYED";

    /**
     * Request code for the news detail screen; onActivityResult pairs it with result code 101 to
     * show the first-reward popup.
     */
    public static final int REQUEST_CODE_NEWS_DETAIL = 100;
    /**
     * Also used for the full-screen ad card; a result of 200 with an id extra claims that card's
     * reward through fetchItem.
     */
    public static final int REQUEST_CODE_SEARCH = 10010;
    /**
     * Channel description used as the source lookup key in loadNewsData; while it is null nothing
     * is loaded.
     */
    public String categoryName;

    public ChannlAdapter channelAdapter;

    /**
     * Time cursor for source 1 items; it only grows, and only from the first item of an ad-first
     * page.
     */
    public long minBehotTime;
    /**
     * Time cursor for source 1 items; it only shrinks, driven by each page's last item, and 0
     * means not yet set.
     */
    public long maxBehotTime;
    /**
     * Cursor for source 0, copied from the last item's east_startkey.
     */
    public String eastStartKey;
    /**
     * Cursor for source 9, copied from the last item's zaker_next_url.
     */
    public String zakerNextUrl;
    /**
     * True while a load is in flight; refreshNews and loadMore do nothing while it is set, and
     * handleLoadResult clears it.
     */
    public boolean loading = false;
    /**
     * Next page to request; refreshNews resets it to 1 and each non-empty page increments it.
     */
    public int pageNo = 1;

    @BindView(R.id.mPullToRefreshView)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;


    /**
     * Incremented once for every request actually handed to NewsLoader.
     */
    public int requestCount = 0;

    public RLinearLayoutManager layoutManager;

    public AlphaAnimation showAnimation = null;
    public AlphaAnimation hideAnimation = null;

    @BindView(R.id.tv_news_refresh)
    public TextView tvNewsRefresh;
    @BindView(R.id.ll_default_list)
    public LinearLayout llDefaultList;

    /**
     * Ad card waiting to go out with the next page; handleLoadResult passes it to the adapter and
     * clears it only after a non-empty page.
     */
    public AdCardEntity adCardEntity;

    public RefreshView refreshView;

    /**
     * Remote switches cached in initData; when null, ads and double news rewards are both treated
     * as enabled.
     */
    public SwitchInfoEntity switchInfo;

    /**
     * Read and written in this class only through the static accessors below.
     */
    public boolean rewardPending;


    /**
     * These static accessors and dispatchers let the helper callback classes reach private fields
     * and methods; each setter returns the value it stores.
     */
    public static int getRequestCount(ChannelNewsFragment fragment) {
        return fragment.requestCount;
    }

    public static AdCardEntity getAdCardEntity(ChannelNewsFragment fragment) {
        return fragment.adCardEntity;
    }

    public static boolean isRewardPending(ChannelNewsFragment fragment) {
        return fragment.rewardPending;
    }

    public static void dispatchLoadResult(ChannelNewsFragment fragment, List list, boolean showProgress, int requestCount, boolean isAdfirst, boolean toast) {
        fragment.handleLoadResult(list, showProgress, requestCount, isAdfirst, toast);
    }

    public static boolean setRewardPending(ChannelNewsFragment fragment, boolean rewardPending) {
        fragment.rewardPending = rewardPending;
        return rewardPending;
    }

    public static AdCardEntity setAdCardEntity(ChannelNewsFragment fragment, AdCardEntity entity) {
        fragment.adCardEntity = entity;
        return entity;
    }

    public static boolean setLoading(ChannelNewsFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static void dispatchFooterState(ChannelNewsFragment fragment, boolean goTop, int bottom) {
        fragment.setFooterState(goTop, bottom);
    }

    public static void dispatchFadeOut(ChannelNewsFragment fragment, View view, int duration) {
        fragment.fadeOutView(view, duration);
    }

    public static void dispatchFetchItem(ChannelNewsFragment fragment, int id) {
        fragment.fetchItem(id);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return channelAdapter;
    }

    @Override
    public void loadMore() {
        // Skipped while a request is in flight, so repeated bottom-reached events send one
        // request; the event is logged only when a load actually starts.
        if (!loading) {
            loadNews(false);
            MobclickAgent.onEvent(attachedContext, "xinwenshanglajiazai");
        }
    }

    private void requestUserProfile() {
        if (!TextUtils.isEmpty(TaoApplication.getInstance().getToken())) {
            ApiClient.getInstance(activity).api
                    .getUserMoneyInfo("token=" + TaoApplication.getInstance().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoopChannelNewsSubscriber(this));
        }

    }


    /**
     * Claims the ad card reward for the id on an io thread and handles the reply on the main
     * thread in AdRewardSubscriber; a missing id extra arrives here as -1.
     */
    private void fetchItem(final int id) {
        ApiClient.getInstance(attachedContext).api.getAdCardReward(String.format("token=%s&id=%s", app.getToken(), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdRewardSubscriber(this));
    }

    /**
     * Shows the double-reward guide centred over the list on a dimmed background, starts its
     * animation, and hands the popup and holder to DialogDismissTask after 4500 ms.
     */
    public void showDoubleRewardToast() {
        View toastView = View.inflate(activity, R.layout.toast_double_yindao, null);
        final DoubleYindaoViewHolder holder = new DoubleYindaoViewHolder(activity, toastView);
        final TipPopupWindow popupWindow = new TipPopupWindow.Builder(activity)
                .setAnchorView(toastView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimAmount(0.6f)
                .setFocusable(true)
                .build();
        popupWindow.showAtLocation(mPullToRefreshView, Gravity.CENTER, 0, 0);
        holder.startAnimation();
        mPullToRefreshView.postDelayed(new DialogDismissTask(this, popupWindow, holder), 4500);
    }


    /**
     * Formats the count with Locale.US so the digits stay ASCII, fades the banner in over 1000 ms,
     * then runs ShowRefreshTipTask 1200 ms later.
     */
    public void showRecommendCount(int count) {
        tvNewsRefresh.setVisibility(View.VISIBLE);
        tvNewsRefresh.setText(String.format(Locale.US, "已为您推荐%d条内容", count));
        fadeInView(tvNewsRefresh, 1000);
        tvNewsRefresh.postDelayed(new ShowRefreshTipTask(this), 1200L);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UserEntity user = app.getCurrentUser();
        // Requires a logged-in user and result code 101 from the news detail screen.
        if (user != null && requestCode == REQUEST_CODE_NEWS_DETAIL && resultCode == 101) {
            //新闻阅读发放成功 若为第一次领取到奖励 进行业务提示
            int firstRewardTime = (int) PrefsHelper.getValue(getActivity(), "FIRST_REWARD_TOAST_NEWS" + user.user_id, 0);
            if (firstRewardTime < 1) {
                showDoubleRewardToast();


                PrefsHelper.putValue(getActivity(), "FIRST_REWARD_TOAST_NEWS" + user.user_id, 1);
            }
        } else if (requestCode == REQUEST_CODE_SEARCH && resultCode == 200 && data != null) {
            fetchItem(data.getIntExtra("id", -1));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
        if (viewRef != null) {
            // Walks the fragment layout to detach background drawables and child views.
            releaseViews(viewRef.get().findViewById(R.id.fragment_layout));
        }
    }

    /**
     * Recursively clears each background drawable's callback and empties every ViewGroup.
     * AdapterView subclasses are not emptied because they reject removeAllViews, but their own
     * background is still cleared.
     */
    private void releaseViews(View view) {
        if (view.getBackground() != null) view.getBackground().setCallback(null);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseViews(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewsEntityEvent event) {
        channelAdapter.updateNews(event.position, event.newsEntity);
    }


    /**
     * Updates the channel name and stores the entity in the arguments, so a later initData reads
     * the new channel; with no arguments bundle only the name changes.
     */
    public void setCategory(CategoryEntity categoryEntity) {
        this.categoryName = categoryEntity == null ? null : categoryEntity.desc;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.putParcelable("CHANNEL_ENTITY", categoryEntity);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the video in each visible row; nothing happens before initData has created the
        // layout manager.
        if (layoutManager != null) {
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                channelAdapter.stopVideo(i);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channlnews;
    }

    /**
     * The channel travels in the arguments, where initData reads it back; a null entity leaves
     * categoryName null, so the fragment never loads.
     */
    public static ChannelNewsFragment newInstance(CategoryEntity categoryEntity) {
        ChannelNewsFragment channelNewsFragment = new ChannelNewsFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(ARG_CHANNEL_ENTITY, categoryEntity);
        channelNewsFragment.setArguments(arg);

        return channelNewsFragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Visibility doubles as showProgress: becoming visible refreshes with the spinner,
        // becoming hidden refreshes without it.
        refreshNews(visible, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the adapter flags on each resume because login state is read again;
        // switchInfo is still the value cached in initData.
        if (channelAdapter != null) {
            boolean ads = switchInfo == null || switchInfo.ads;
            boolean isLogin = app.getCurrentUser() != null && app.getCurrentUser().getToken() != null;
            boolean newsReward = switchInfo == null || switchInfo.double_news_reward;
            channelAdapter.setAdFlags(ads, isLogin, newsReward);
        }

        // Resumes the video in each visible row.
        if (layoutManager != null) {
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                channelAdapter.resumeVideo(i);
            }
        }
    }

    @Override
    public void onLastReadClick() {
        // Scrolls to the top and reloads with the spinner and refresh tip, unless a load is
        // already in flight.
        refreshNews(true, true);
        MobclickAgent.onEvent(attachedContext, "xinwenliebiaoshangciliulanweizhidianji");
    }

    @Override
    public void onSearchClick() {
        startActivity(new Intent(activity, SearchActivity.class));
        AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 1, "5", -1);
    }

    /**
     * 刷新新闻列表
     *
     */
    public void refreshNews(boolean showProgress, boolean showRefreshTip) {
        if (!loading) {
            // A refresh resets only pageNo; the time and key cursors are kept and sent again with
            // the next request.
            pageNo = 1;
            if (showProgress) {
                mPullToRefreshView.setRefreshing(true);
            }

            // Without a layout manager nothing is requested, though pageNo and the spinner have
            // already been set.
            if (layoutManager != null) {

                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    layoutManager.scrollToPosition(0);
                }

                loadNewsData(showProgress, showRefreshTip);
            }
        }
    }

    @Override
    public void initView() {
        // initView runs on every onCreateView, so the registration is guarded to happen once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Forces the first refresh as though the page had just become visible.
        onVisibilityChanged(true);
    }

    public void loadNews(boolean showProgress){
        loadNewsData(showProgress, false);
    }

    public void loadNewsData(final boolean showProgress, final boolean showRefreshTip) {
        //多类型列表加载逻辑
        // 1、按照频道 拿到来源列表
        // 2、按照来源 拿到新闻列表
        // 3、将结果转为list

        if (!NetworkUtils.isConnected(activity)) {
            // Returns before setting loading, so being offline, having no channel or having no
            // sources never leaves the list locked; only the offline case shows a status page.
            multipleStatusView.showNoNetwork();
            return;
        }

        if (categoryName == null) {
            return;
        }


        List<SourceEntity> sources = ConfigStore.getInstance(getActivity()).getSourcesByCategory(categoryName, 1);
        if (sources == null || sources.size() == 0) {
            return;
        }

        // Set before the request so later triggers are ignored until handleLoadResult clears it.
        loading = true;
        requestCount++;

        Map<String, String> extras = new HashMap<>();
        extras.put("min_behot_time", String.valueOf(minBehotTime));
        extras.put("max_behot_time", String.valueOf(maxBehotTime));
        // showProgress true, as for a pull or a visible refresh, sends 0; loadMore passes false
        // and sends 1.
        extras.put("isRefresh", showProgress ? "0" : "1");
        // Cursors not yet received are put as null values, and the first request sends both times
        // as 0.
        extras.put("rowkey", eastStartKey);
        extras.put("pageNo", String.valueOf(pageNo));
        extras.put("zaker_next_url", zakerNextUrl);

        // NewsLoadCallback keeps this fragment and both flags for the reply.
        NewsLoader.getInstance(activity).loadNews(sources, extras, 0, new NewsLoadCallback(this, showProgress, showRefreshTip));

    }


    @Override
    public void initData() {
        // Arguments must be present; newInstance always sets them.
        CategoryEntity categoryEntity = getArguments().getParcelable(ARG_CHANNEL_ENTITY);

        this.categoryName = categoryEntity == null ? null : categoryEntity.desc;
        this.switchInfo = app.getSwitchInfo();
        channelAdapter = new ChannlAdapter(attachedContext, switchInfo == null || switchInfo.ads, switchInfo == null || switchInfo.double_news_reward);
        channelAdapter.setFirstItemListener(new NewsTopClickListener(this));
        boolean ads = switchInfo == null || switchInfo.ads;
        boolean isLogin = app.getCurrentUser() != null && app.getCurrentUser().getToken() != null;
        boolean newsReward = switchInfo == null || switchInfo.double_news_reward;
        channelAdapter.setAdFlags(ads, isLogin, newsReward);
        // Channels with no entity or no id use reward mode 1000.
        channelAdapter.setRewardMode(null == categoryEntity || null == categoryEntity.id ? 1000 : categoryEntity.id);
        layoutManager = new RLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        super.initData();

        refreshView = new RefreshLayout(attachedContext);
        mPullToRefreshView.setRefreshView(refreshView);
        channelAdapter.setNewsListener(this);
        channelAdapter.setRewardListener(this);
        channelAdapter.setHotWordListener(this);
        channelAdapter.setAdClickListener(this);
        channelAdapter.setActionListener(this);
        multipleStatusView.setOnRetryClickListener(new NewsRefreshClickListener(this));
    }


    @Override
    public void bindListeners() {
        mPullToRefreshView.setOnRefreshListener(new NewsPullRefreshListener(this));
    }


    /**
     * The last item drives the paging cursors. An empty page leaves the cursors and page as they
     * are and only ends the refresh and the footer's loading.
     */
    private void handleLoadResult(final List list, final boolean showProgress, final int requestCount, final boolean isAdfirst, final boolean toast) {
        try {
            loading = false;
            // An empty page still schedules a footer update with 0 items and resets the footer,
            // but leaves adCardEntity queued and pageNo unchanged.
            if (list.isEmpty()) {
                setFooterState(false, 0);
                FooterHelper.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
                return;
            }
            // The last item decides which cursor moves; the cast requires every element to be a
            // News.
            News newsEntity = (News) list.get(list.size() - 1);
            // Ad-first pages go to setNewsEntityListFirst with the toast flag and schedule the
            // footer with the page size; otherwise setNewsEntityList receives the page and no
            // footer update is scheduled.
            if (isAdfirst) {
                setFooterState(false, list.size());
                channelAdapter.setNewsEntityListFirst(list, showProgress, requestCount, adCardEntity, toast);
                News firstNews = (News) list.get(0);
                // Keeps the newest time seen: with minBehotTime 500, a first item at 800 makes it
                // 800, while one at 300 leaves 500.
                if (firstNews.news_source == 1) {
                    minBehotTime = Math.max(minBehotTime, firstNews.today_behot_time);
                }

            } else {
                channelAdapter.setNewsEntityList(list, showProgress, requestCount, adCardEntity);
            }

            // The queued ad card has been handed out with this page.
            adCardEntity = null;
            pageNo++;
            if (newsEntity.news_source == 1) {
                // Starts from the first page's last item, then keeps the oldest time: 0 and 700
                // give 700, 700 and 650 give 650, and 700 and 900 stay 700.
                maxBehotTime = maxBehotTime == 0 ? newsEntity.today_behot_time : Math.min(maxBehotTime, newsEntity.today_behot_time);
            } else if (newsEntity.news_source == 0) {
                eastStartKey = newsEntity.east_startkey;
            } else if (newsEntity.news_source == 9) {
                zakerNextUrl = newsEntity.zaker_next_url;
            }

            FooterHelper.setFooterState(mRecyclerView, LoadingFooter.State.Normal);
            // Restore to normal status on loading finished.
            if (multipleStatusView.getViewStatus() != 0) {
                multipleStatusView.showContent();
            }
        } catch (Exception e) {

        }


    }


    private void playRewardVideo(final AdCardEntity adCardEntity) {
        TaoApplication.getInstance().sendProcessBroadcast();
        // AdRewardListener receives this fragment together with the card that was clicked.
        AdManager.getInstance().showRewardVideo("UWPS06", true, activity, new AdRewardListener(this, adCardEntity));
    }

    private void setFooterState(final boolean goTop, final int bottom) {
        // Does nothing before the views are bound; otherwise RefreshRunnable runs 900 ms later
        // with goTop and the bottom count.
        if (mPullToRefreshView == null) {
            return;
        }

        mPullToRefreshView.postDelayed(new RefreshRunnable(this, goTop, bottom), 900);


    }

    private void fadeInView(View view, int duration) {
        if (view != null && duration >= 0) {
            // The later alpha(1) overrides alphaBy(0), so the view fades from its current alpha to
            // opaque; a negative duration skips the animation.
            view.animate()
                    .alphaBy(0)
                    .alpha(1)
                    .setDuration(duration)      // 持续多少毫秒(ms)
                    .start();                   // 开始执行动画
        }
    }

    private void fadeOutView(final View view, final int duration) {
        if (view != null && duration >= 0) {
            // The later alpha(0) overrides alphaBy(1), so the view fades to transparent and
            // ChannelRefreshTask runs once the fade ends.
            view.animate()
                    .alphaBy(1)
                    .alpha(0.0f)
                    .setDuration(duration)      // 持续多少毫秒(ms)
                    .withEndAction(new ChannelRefreshTask(this))
                    .start();                   // 开始执行动画
        }
    }

    @Override
    public void onNewsAt(final int position, final News newsEntity) {
        try {
            Intent intent;
            // data_type 0 opens the article detail for a result, and data_type 1 opens the video
            // detail; other types do nothing, and any exception is only logged.
            if (newsEntity.data_type == 0) {
                intent = new Intent(activity, NewsDetialTempActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NEWS_ENTITY_POSITION", String.valueOf(position));
                // Uses the first cover image's src, or an empty string when there are no covers.
                bundle.putString("UMIMAGE", newsEntity.cover_image_list == null || newsEntity.cover_image_list.size() == 0 ? "" : newsEntity.cover_image_list.get(0).src);
                bundle.putParcelable("NEWS_URL_KEY", newsEntity);
                bundle.putString("NEWS_ENTITY_CATEGORY_KEY", categoryName);
                intent.putExtra("NEWSENTITY", bundle);

                if (newsEntity.isDoubleReward) {
                    MobclickAgent.onEvent(attachedContext, "fanbeixinwen");
                    AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 1, "3", -1);
                } else {
                    AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 1, "2", -1);
                }

                MobclickAgent.onEvent(attachedContext, "xinwenxiangqing");

                startActivityForResult(intent, REQUEST_CODE_NEWS_DETAIL);
                // Marked as clicked after the detail starts, then pushed to the adapter so the row
                // redraws.
                newsEntity.isClick = true;
                channelAdapter.updateNews(position, newsEntity);
            } else if (newsEntity.data_type == 1) {
                Video videoEntity = newsEntity.video;
                Bundle bundle = new Bundle();
                bundle.putParcelable("VEDIO", videoEntity);
                bundle.putString("CATEGORY_NAME", "推荐");
                bundle.putInt("VIDEO_ENTITY_POSITION", position);
                launchActivityWithBundle(VideoDetialActivity.class, bundle);
                // The click flag is set on the embedded video, not on the news item, before the
                // row is refreshed.
                videoEntity.isClick = true;
                channelAdapter.updateNews(position, newsEntity);

                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 2, "2", -1);
                //视频点击进入详情上限
                long lastTime2 = Long.valueOf(PrefsHelper.getValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L).toString());

                // Compares calendar dates rather than times, so a flag stored on any earlier day
                // is cleared on the first video tap of a new day.
                if (DateUtils.toDateNumber(app.currentTimeSeconds()) > DateUtils.toDateNumber(lastTime2)) {
                    PrefsHelper.putValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L);//重置视频领取上限标志
                }

                MobclickAgent.onEvent(attachedContext, "xinwenliebiaodianjishipinjinruxiangqing");
            }
        } catch (Exception e) {
            Logger.log(TAG, "onNewsAt error: " + e);
        }

    }

    @Override
    public void onResult(boolean isSuccess, int resultCode, String platform) {

        // Ignored for logged-out users; otherwise the result code becomes the reward type passed
        // to RewardManager along with the success flag.
        if (TextUtils.isEmpty(app.getToken())) {
            return;
        }

        Map<String, String> extras = new HashMap<>();
        extras.put("token", app.getToken());
        extras.put("type", String.valueOf(resultCode));
        extras.put("platform", platform);
        RewardManager.scheduleRedPacketReward(activity, isSuccess, extras);
    }

    @Override
    public void onHotWord(HotWordEntity entity) {
        // Opens the search results with the hot word's fields and HAS_REWARD set, then logs the
        // tap.
        Intent i = new Intent(activity, SearchResultActivity.class);
        i.putExtra("HAS_REWARD", true);
        i.putExtra("REQUEST_URL", entity.getUrl());
        i.putExtra("WORDS", entity.getWord());
        i.putExtra("PALTFORM", entity.getPlatform());
        i.putExtra("PKEY", entity.getPkey());
        i.putExtra("ATTRIBUTE", entity.getAttribute());

        startActivity(i);
        AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 1, "4", -1);
        MobclickAgent.onEvent(attachedContext, "xinxiliurecidianji");
    }

    @Override
    public void onAdCard(AdCardEntity entity) {
        // The card's row is signalled as removed before the click is posted; AdCardClickSubscriber
        // receives the reply together with the entity.
        channelAdapter.notifyItemRemoved(entity.posotion);//先把卡片移除

        ApiClient.getInstance(attachedContext).api.postAdCardClick(String.format("token=%s&id=%s", app.getToken(), entity.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCardClickSubscriber(this, entity));

        // Type 1 plays a reward video, type 2 opens AdCardJumpActivity and type 3 the full-screen
        // ad, watched to the end for the reward. Other types only report the click.
        switch (entity.type) {
            case 1:
                MobclickAgent.onEvent(getActivity(), "djjlkpan");
                Logger.log(TAG, "卡片点击，激励视频");
                playRewardVideo(entity);
                break;
            case 2:
                MobclickAgent.onEvent(getActivity(), "djtzkpan");
                Logger.log(TAG, "卡片点击，跳转URI");
                Bundle bundle = new Bundle();
                bundle.putParcelable("AD_CARD_ENTITY", entity);
                launchActivityWithBundle(AdCardJumpActivity.class, bundle);
                break;
            case 3:
                // The full-screen ad's result comes back under REQUEST_CODE_SEARCH and is handled
                // in onActivityResult.
                startActivityForResult(new Intent(activity, AdCardFullScreenActivity.class).putExtra("id", entity.id), REQUEST_CODE_SEARCH);
                break;
        }
    }

    @Override
    public void onNewsClick(News object, int index) {
        // Removes the tapped item at index from the adapter.
        channelAdapter.removeItem(object, index);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // On each scroll step, every visible row's video gets a chance to react to its new
        // position.
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
            channelAdapter.scrollVideo(recyclerView, i);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Forwards the new scroll state to each visible row's video.
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
            channelAdapter.onVideoScrollStateChanged(i, newState);
        }
    }
}
