/*
 * Shows one video channel's list in a pull-to-refresh RecyclerView and pages through it with a
 * network loader. The channel comes from the fragment arguments, and its desc picks the sources
 * that loadVideos passes to NewsLoader, together with backData, pageNo and a refresh flag. The
 * answer goes to VideoLoadCallback, and the static accessors give that class and the other
 * callback classes access to isLoading, backData, pageNo, the delayed load and the fade-out.
 * isLoading keeps a refresh and a load-more from starting together. Scroll, pause and resume
 * events go to the adapter row by row for the visible rows, and EventBus events update single
 * items.
 */
package com.ly.qrb.view.fragment.video;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.eventbus.VideoEntityEvent;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.model.videos.VideoItemEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.view.adapter.video.VideoAdapter;
import com.ly.qrb.view.fragment.ChannelNewsFragment;
import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.ly.qrb.widget.refreshRecycleview.PullToRefreshView;
import com.ly.qrb.widget.refreshRecycleview.loadingview.RefreshLayout;
import com.ly.qrb.widget.refreshRecycleview.loadingview.RefreshView;
import com.umeng.analytics.MobclickAgent;

import app.callback.ResultCallback;
import app.manager.NewsLoader;
import app.ui.callback.video.DelayedLoadRunnable;
import app.ui.callback.video.FadeOutEndAction;
import app.ui.callback.video.HideTipRunnable;
import app.ui.callback.video.RefreshListener;
import app.ui.callback.video.RefreshStartTask;
import app.ui.callback.video.RetryClickListener;
import app.ui.callback.video.VideoLoadCallback;
import app.util.AnalyticsLogger;
import app.util.DateUtils;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.RewardManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChannelVideoFragment extends LazyBaseLoadMoreFragment implements VideoAdapter.OnItemClickListener, ResultCallback {

    @BindView(R.id.mPullToRefreshView)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;
    /**
     * Set to true by loadVideos just before a request is sent. While it is true, loadMore and
     * onVisibilityChanged start nothing. Nothing in this class sets it back to false; that goes
     * through setLoading.
     */
    public boolean isLoading = false;
    public VideoAdapter videoAdapter;
    public static final String KEY_VIDEO_CATEGORY = "VIDEO_CATEGORY";
    @BindView(R.id.tv_news_refresh)
    public TextView tvNewsRefresh;
    public AlphaAnimation fadeInAnimation = null;
    public AlphaAnimation fadeOutAnimation = null;
    public String categoryDesc;
    /**
     * Page number sent with the next request. Each visible refresh resets it to 1, and nextPageNo
     * moves it forward.
     */
    public int pageNo = 1;
    /**
     * Sent as the "backdata" parameter. It stays null until setBackData stores a value.
     */
    public String backData; //向后台请求发送的数据
    public List<VideoItemEntity> videoItems;
    public RLinearLayoutManager layoutManager;
    public SwitchInfoEntity switchInfo;
    public RefreshView refreshView;
    /**
     * True when the latest request came from loadMore and false after a visible refresh.
     */
    public boolean isLoadingMore;

    // Accessors used by the fragment's callback classes
    public static boolean setLoading(ChannelVideoFragment fragment, boolean loading) {
        fragment.isLoading = loading;
        return loading;
    }

    public static String setBackData(ChannelVideoFragment fragment, String backData) {
        fragment.backData = backData;
        return backData;
    }

    public static void loadDelayed(ChannelVideoFragment fragment, boolean isRefresh, int delayed) {
        fragment.postLoadDelayed(isRefresh, delayed);
    }

    /**
     * Post-increment: returns the page to use now and leaves pageNo one higher. For example, it
     * returns 1 and pageNo becomes 2.
     */
    public static int nextPageNo(ChannelVideoFragment fragment) {
        return fragment.pageNo++;
    }

    public static void startFadeOut(ChannelVideoFragment fragment, View view, int duration) {
        fragment.fadeOutView(view, duration);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns whatever videoAdapter holds, which is null until initData assigns it.
        return videoAdapter;
    }

    @Override
    public void loadMore() {
        // A load-more request is dropped while any request is in flight.
        if (!isLoading) {
            isLoadingMore = true;
            // Ads stay on unless switchInfo exists and turns them off. The second flag is true
            // only for a current user with a token. Both are set again before each page, so a
            // login since the last page takes effect.
            videoAdapter.setAdFlags(switchInfo == null || switchInfo.ads, app.getCurrentUser() != null && app.getCurrentUser().getToken() != null);
            loadVideos(false);
            MobclickAgent.onEvent(attachedContext, "duanshipinshanglajiazai");
        }
    }

    /**
     * Updates categoryDesc at once and, when arguments exist, stores the category there too. A
     * null category clears categoryDesc, so loadVideos then returns without loading.
     */
    public void setCategory(CategoryEntity category) {

        this.categoryDesc = category == null ? null : category.desc;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelable(KEY_VIDEO_CATEGORY, category);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    public void showRecommendTip(int newsCount) {
        tvNewsRefresh.setVisibility(View.VISIBLE);
        fadeInView(tvNewsRefresh, 1000);
        // Locale.US keeps the count in ASCII digits whatever the device locale is.
        tvNewsRefresh.setText(String.format(Locale.US, "已为您推荐%d条内容", newsCount));
        // The hide step is posted 1200 ms later, just after the 1000 ms fade-in has finished.
        tvNewsRefresh.postDelayed(new HideTipRunnable(this), 1200);
    }


    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so a repeated initView only
        // registers once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // post() runs RefreshStartTask after the view has been laid out.
        mPullToRefreshView.post(new RefreshStartTask(this));
        // Needs the arguments that newInstance sets. Without them, getArguments() is null and this
        // line throws a NullPointerException.
        CategoryEntity category = getArguments().getParcelable(KEY_VIDEO_CATEGORY);
        this.categoryDesc = category == null ? null : category.desc;
        // Starts the first load as if the page had just become visible, which resets pageNo to 1.
        onVisibilityChanged(true);
    }

    @Override
    public void bindListeners() {
        mPullToRefreshView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void initData() {
        // A null switchInfo counts as ads enabled here and in loadMore.
        switchInfo = app.getSwitchInfo();
        videoAdapter = new VideoAdapter(attachedContext, switchInfo == null || switchInfo.ads);
        videoAdapter.setAdFlags(switchInfo == null || switchInfo.ads, app.getCurrentUser() != null && app.getCurrentUser().getToken() != null);
        mRecyclerView.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener(this);
        videoAdapter.setAdCallback(this);
        videoItems = new ArrayList<>();
        layoutManager = new RLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The base initData runs only after the adapter and the layout manager are attached to
        // mRecyclerView.
        super.initData();
        refreshView = new RefreshLayout(attachedContext);
        mPullToRefreshView.setRefreshView(refreshView);
        multipleStatusView.setOnRetryClickListener(new RetryClickListener(this));

    }


    /**
     * A null view or a negative duration does nothing. Otherwise the alpha is animated up to 1
     * over duration ms.
     */
    private void fadeInView(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        view.animate().alphaBy(0.0f).alpha(1.0f).setDuration(duration).start();
    }

    private void fadeOutView(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        // Targets alpha 0 over duration ms and attaches FadeOutEndAction as the end action.
        view.animate().alphaBy(1.0f).alpha(0).setDuration(duration).withEndAction(new FadeOutEndAction(this));
    }

    private void postLoadDelayed(boolean isRefresh, int delayed) {


        // mPullToRefreshView is null after the view binding's unbind, so a late call does nothing.
        if (mPullToRefreshView == null)
            return;
        // The post always waits 1000 ms. The delayed value is only handed to DelayedLoadRunnable.
        mPullToRefreshView.postDelayed(new DelayedLoadRunnable(this, isRefresh, delayed), 1000);

    }


    public void loadVideos(boolean isRefresh) {
        // The checks run in order: no network shows the no-network state, then a missing category
        // or an empty source list returns quietly. isLoading is set only after all three pass, so
        // an early return leaves it unchanged.
        if (!NetworkUtils.isConnected(activity)) {
            multipleStatusView.showNoNetwork();
            return;
        }
        if (categoryDesc == null) {
            return;
        }
        // The same 2 is passed to getSourcesByCategory and to loadNews.
        List<SourceEntity> sourcesByCategory = ConfigStore.getInstance(getActivity()).getSourcesByCategory(categoryDesc, 2);
        if (sourcesByCategory == null || sourcesByCategory.size() == 0) {
            return;
        }
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("backdata", backData);
        params.put("pageNo", String.valueOf(pageNo));
        // The flag is inverted: a refresh sends "0" and a load-more sends "1". For example, a
        // visible refresh sends pageNo=1 with isRefresh=0.
        String isRefreshString = isRefresh ? "0" : "1";
        params.put("isRefresh", isRefreshString);
        NewsLoader.getInstance(activity).loadNews(sourcesByCategory, params, 2, new VideoLoadCallback(this, isRefresh));
    }

    /**
     * Stores the category in the arguments, which is where initView reads it back.
     */
    public static ChannelVideoFragment newInstance(CategoryEntity category) {
        ChannelVideoFragment fragment = new ChannelVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_VIDEO_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // While a request is running, visibility changes start no new request.
        if (isLoading) {
            return;
        }
        if (visibility) {
            mPullToRefreshView.setRefreshing(true);
            isLoadingMore = false;
        }
        // Only a visible call resets to page 1, shows the spinner and requests a refresh; a
        // hidden call does nothing.
        if (visibility) {
            pageNo = 1;
            loadVideos(visibility);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView, so the bus drops its reference when the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoEntityEvent video) {
        // Logs under ChannelNewsFragment's class name, not this class's name.
        Logger.log(ChannelNewsFragment.class.getName(), "=============event===" + video.videoEntity.isReceiveReward);
        // Replaces the item at the event's position with the entity carried by the event.
        videoAdapter.updateVideo(video.position, video.videoEntity);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With no rows, both positions are RecyclerView.NO_POSITION (-1), so the loop runs once
        // with i = -1.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            videoAdapter.onVideoScrollStateChanged(i, newState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips the loop until initData has created layoutManager.
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                videoAdapter.stopVideo(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Visible rows are resumed just as onPause stopped them, range for range.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                videoAdapter.resumeVideo(i);
            }
        }
    }


    @Override
    public void onItemClick(int position, Video video) {

        /* 保存当前点击的Video对象 */
        Bundle bundle = new Bundle();
        // These three keys carry the clicked video, the channel desc and the list position to
        // VideoDetialActivity.
        bundle.putParcelable("VEDIO", video);
        bundle.putString("CATEGORY_NAME", categoryDesc);
        bundle.putInt("VIDEO_ENTITY_POSITION", position);
        launchActivityWithBundle(VideoDetialActivity.class, bundle);
        // The video is marked clicked only after the launch is requested, and the adapter is then
        // updated so the row redraws with isClick set.
        video.isClick = true;
        videoAdapter.updateVideo(position, video);
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 2, "2", -1);
        MobclickAgent.onEvent(getContext(), "duanshipinliebiaojinruxiangq");

        // The stored value is read as an Object and parsed through toString. If today's date
        // number is later than the stored time's date number, the value is reset to 0.
        long allVideoTime = Long.valueOf(PrefsHelper.getValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L).toString());
        if (DateUtils.toDateNumber(app.currentTimeSeconds()) > DateUtils.toDateNumber(allVideoTime)) {
            PrefsHelper.putValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L);
        }
    }

    @Override
    public void onResult(boolean status, int type, String platform) {

        // Without a token, nothing is sent. Otherwise status, type and platform are forwarded to
        // RewardManager.
        if (!TextUtils.isEmpty(app.getToken())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", app.getToken());
            params.put("type", String.valueOf(type));
            params.put("platform", platform);
            RewardManager.scheduleRedPacketReward(activity, status, params);

        }

    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each visible row gets the scroll event, so inline video can react to its own position.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            videoAdapter.onVideoScroll(recyclerView, i);
        }
    }


}
