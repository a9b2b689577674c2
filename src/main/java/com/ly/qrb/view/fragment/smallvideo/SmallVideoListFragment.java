/*
 * Shows small videos in a two-column grid with pull-to-refresh and load-more. initView reads
 * source setting 4 and the ad interval for the user's group, loads ads, and then fetches the first
 * page through onVisibilityChanged(true). onVisibilityChanged is the single fetch path:
 * pull-to-refresh, load-more and the first load all go through it. The isLoading flag guards it,
 * and SmallVideoListObserver receives each page. Tapping a video hands the list to
 * SmallVideoActivity through the static SmallVideoListEntity. When that activity returns result
 * 102, the grid takes over any changed list and scrolls back to the video.
 */
package com.ly.qrb.view.fragment.smallvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.ly.qrb.R;
import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.smallvideo.SmallVideoListEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.ReadIncomeDdetailActivity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoActivity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;
import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;

import app.ads.AdManager;
import app.callback.ThrottledClickListener;
import app.network.ApiClient;
import app.reward.GridSpacingDecoration;
import app.reward.loadmore.LoadMoreAdapter;
import app.reward.loadmore.RewardRequest;
import app.smallvideo.callbacks.SmallVideoListClickListener;
import app.smallvideo.callbacks.SmallVideoListObserver;
import app.smallvideo.callbacks.SmallVideoListShareListener;
import app.util.AdSdkManager;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.video.VideoWrapper;

import unidentified.smallvideo.SmallVideoPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

public class SmallVideoListFragment extends LazyBaseLoadMoreFragment implements SmallVideoPage,
        View.OnClickListener, SmallVideoListAdapter.VideoActionListener {

    public static final String TAG = SmallVideoListFragment.class.getSimpleName();

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Request code 0x65 (101); onActivityResult only acts on results for this code.
     */
    public static final int VIDEO_REQUEST_CODE = 0x65;

    @BindView(R.id.mPullToRefreshView)
    public SwipeRefreshLayout mPullToRefreshView;
    @BindView(R.id.empty_small_video)
    public View emptySmallVideo;
    @BindView(R.id.loading_small_video)
    public View loadingSmallVideo;
    @BindView(R.id.no_network_small_video)
    public View noNetworkSmallVideo;
    @BindView(R.id.error_small_video)
    public View errorSmallVideo;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_refresh_hint)
    public TextView tvRefreshHint; // 刷新提示

    public GridLayoutManager layoutManager;
    public SmallVideoListAdapter adapter;
    /**
     * Set in onVisibilityChanged to block overlapping fetches; that method clears it only on its
     * offline paths, otherwise it stays true until reset elsewhere.
     */
    public boolean isLoading;
    public boolean adEnabled;
    /**
     * Number used by adapter.addWithAds; stays 0 unless the group is 2 or 3.
     */
    public int adInterval;
    /**
     * First entry of the settings for source 4; supplies the request token and sign, and the ad
     * flag.
     */
    public SourceSettingEntity sourceSetting;

    /**
     * Kept as fields so a new fade can cancel the previous one, and so showRefreshResult can
     * attach a listener to the fade-out just started.
     */
    public AlphaAnimation fadeOutAnimation = null;
    public AlphaAnimation fadeInAnimation = null;

    /**
     * Unsubscribed in onDestroyView, which stops the ad callback from triggering a fetch after the
     * view is gone.
     */
    private Subscription adListSubscription;

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the field as is, so it is null until initData creates the adapter.
        return (RecyclerView.Adapter) adapter;
    }

    public boolean isAutoLoadEnabled() {
        return true;
    }

    @Override
    public void loadMore() {
        MobclickAgent.onEvent(context, "splbslsx");
        // false means an offline load-more never swaps the grid for the no-network view.
        onVisibilityChanged(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_video_list;
    }

    /**
     * Each of the five show methods makes exactly one of the four state views visible; the refresh
     * layout is visible only while content shows.
     */
    public final void showContent() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    public final void showEmpty() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.VISIBLE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    public final void showLoading() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.VISIBLE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    public final void showError() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.VISIBLE);
    }

    public final void showNoNetwork() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.VISIBLE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    /**
     * One instance shared by the no-network, error and empty views in bindListeners.
     */
    public ThrottledClickListener clickListener = new SmallVideoListClickListener(this);
    public UMShareListener shareListener = new SmallVideoListShareListener(this);

    /**
     * Timeline for len = 5: at 1000 ms the spinner stops and "已为您更新5条小视频" fades in over 1 s; at
     * 2500 ms the hint starts fading out; at 3500 ms it becomes GONE. With len 0 only the spinner
     * is stopped.
     */
    public void showRefreshResult(int len) {
        if (mPullToRefreshView == null) {
            return;
        }
        mPullToRefreshView.postDelayed(() -> {
            mPullToRefreshView.setRefreshing(false);
            if (len != 0) {
                tvRefreshHint.setVisibility(View.VISIBLE);
                fadeIn(tvRefreshHint, 1000); // 1秒显示
                tvRefreshHint.setText(String.format("已为您更新%d条小视频", len));
                tvRefreshHint.postDelayed(() -> {
                    fadeOut(tvRefreshHint, 1000); // 消失
                    // fadeOut has just replaced fadeOutAnimation, so the listener lands on the
                    // running fade-out rather than an earlier one.
                    fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvRefreshHint.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }, 1500);
            }
        }, 1000);
    }

    @Override
    public void initData() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
        // Sizes the status bar placeholder to the real status bar height.
        layoutParams.height = ScreenSizeUtils.getStatusBarHeight(activity);
        statusBar.setLayoutParams(layoutParams);
        adapter = new SmallVideoListAdapter(null);
        adapter.setItemClickListener(this);
        layoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        super.initData();
        // Runs after super.initData(), reading the RecyclerView's adapter as a LoadMoreAdapter and
        // giving it the grid's 2 spans to decide item span sizes.
        layoutManager.setSpanSizeLookup(new RewardRequest((LoadMoreAdapter) mRecyclerView.getAdapter(), layoutManager.getSpanCount()));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(2, 8, false));
        mRecyclerView.setItemViewCacheSize(5);
        mPullToRefreshView.setColorSchemeColors(Color.parseColor("#FA6B24"));
        // A pull-down refetches with isVisible true, so an empty offline list shows the no-network
        // view.
        mPullToRefreshView.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(context, "splbxlsx");
            onVisibilityChanged(true);
        });
    }

    @Override
    public void bindListeners() {
        noNetworkSmallVideo.setOnClickListener(clickListener);
        errorSmallVideo.setOnClickListener(clickListener);
        emptySmallVideo.setOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView; updateCollectionStatus is the subscriber.
        EventBus.getDefault().register(this);

        List<SourceSettingEntity> sourceSettings = ConfigStore.getInstance(activity)
                .getSourceSettings(4);
        // Throws if no settings exist for source 4.
        sourceSetting = sourceSettings.get(0);
        adEnabled = sourceSetting.getIs_add_ad() == 1;
        int smallVideoGroup = TaoApplication.getInstance().getSmallVideoGroup();
        // 按分组读取列表广告间隔
        if (smallVideoGroup == 2) {
            adInterval = (int) PrefsHelper.getValue(context, "LIST_AD_SMALL_B_INTERVAL", 0);
        } else if (smallVideoGroup == 3) {
            adInterval = (int) PrefsHelper.getValue(context, "LIST_AD_SMALL_C_INTERVAL", 0);
        }

        AdSdkManager.getInstance().requestPermissionIfNecessary(activity);
        adapter.setPosition(smallVideoGroup);
        if (mPullToRefreshView != null) {
            // Shows the spinner before the first fetch, which is only started once the ads
            // callback fires.
            mPullToRefreshView.setRefreshing(true);
        }
        // No scheduler is set, so the ad loads start on the calling thread. The callback emits a
        // single item, and the subscriber turns it into the first fetch. Groups 2 and 3 also load
        // SN ads first.
        adListSubscription = Observable.create((Observable.OnSubscribe<Object>) emitter -> {
            if (smallVideoGroup == 3 ||
                    smallVideoGroup == 2) {
                AdManager.getInstance().loadSnAds();
            }
            AdManager.getInstance().loadSmallVideoList(activity, () -> {
                // Skips the emit once onDestroyView has unsubscribed.
                if (!emitter.isUnsubscribed()) {
                    emitter.onNext(0);
                }
            });
        }).subscribe(ignored -> onVisibilityChanged(true));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_income_container:
                // Without a login token the tap does nothing.
                if (!app.hasToken()) {
                    return;
                }
                MobclickAgent.onEvent(context, "xiaoshipinhongbaodianji");
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "video");
                launchActivityWithBundle(ReadIncomeDdetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adListSubscription != null) {
            adListSubscription.unsubscribe();
        }
        // Releases every Jzvd player so no video keeps playing after the view is destroyed.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Consumed in onFragmentShown: if set while a user token exists, it replays onLikeSuccess for
     * pendingVideo and is cleared.
     */
    public boolean pendingVisibleLoad;
    public VideoEntity pendingVideo;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onFragmentHidden() {
        Logger.debug(TAG, "onInvisible");
    }

    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        Logger.debug(TAG, "visibleLoad");
        if (TaoApplication.getInstance().hasToken()) {
            if (pendingVisibleLoad) {
                pendingVisibleLoad = false;
                if (adapter != null) {
                    adapter.onLikeSuccess(pendingVideo);
                }
            }
        }
    }

    /**
     * isVisible is true for the first load and pull-to-refresh, false for load-more. It is passed
     * to the observer and decides whether an offline empty list shows the no-network view.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isLoading) {
            return;
        }
        isLoading = true;

        super.onVisibilityChanged(isVisible);
        if (!NetworkUtils.isConnected(getActivity())) {
            // Offline with items already shown: only the spinner stops and the current list stays.
            if (adapter != null && adapter.getItemCount() > 0) {
                mPullToRefreshView.setRefreshing(false);
                isLoading = false;
            } else {
                if (isVisible) {
                    showNoNetwork();
                }
                isLoading = false;
            }
            return;
        }

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", sourceSetting.access.getAccess_token());
        requestMap.put("sign", sourceSetting.access.getAccess_key());
        requestMap.put("system", "1");
        // Each request asks for 16 videos of status 1 and type 1; member_id and appid are added
        // only for a logged-in user.
        requestMap.put("limit", "16");
        requestMap.put("status", "1");
        requestMap.put("type", "1");
        if (app.hasToken() && app.getCurrentUser() != null) {
            requestMap.put("member_id", app.getCurrentUser().user_id);
            requestMap.put("appid", "1");
        }

        // The request runs on the io scheduler and its result is delivered on the main thread.
        ApiClient.getInstance(context).api.getVideoList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallVideoListObserver(this, isVisible));
    }

    /**
     * Returns -1 when there is no adapter or the layout manager is not a LinearLayoutManager; a
     * GridLayoutManager passes the cast.
     */
    private int getFirstVisiblePosition(RecyclerView gridView) {
        if (adapter == null) {
            return -1;
        }
        int pos = -1;
        try {
            LinearLayoutManager manager = (LinearLayoutManager) gridView
                    .getLayoutManager();
            pos = manager.findFirstVisibleItemPosition();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return pos;
    }

    @Override
    public void onVideoClick(VideoEntity video, int pos) {
        int smallVideoGroup = TaoApplication.getInstance().getSmallVideoGroup();
        MobclickAgent.onEvent(context, "splbjrxq");
        Bundle bundle = new Bundle();
        // Group 3 hands over just the tapped video with no id or position extras. Other groups
        // hand over the whole adapter list plus the video id and its position.
        if (smallVideoGroup == 3) {
            List<VideoEntity> data = new ArrayList<>();
            data.add(video);
            SmallVideoListEntity.setList(data);
        } else {
            SmallVideoListEntity.setList(adapter.getItems());
            bundle.putString("videoId", video.getId());
            bundle.putInt("pos", pos);
        }
        launchActivityForResultWithBundle(SmallVideoActivity.class,
                VIDEO_REQUEST_CODE, bundle);
    }

    @Override
    public void onShareRequested(VideoEntity video) {
    }

    @Override
    public void onLoginRequired(VideoEntity video) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 is handled; the position extra defaults to -1.
        if (requestCode == VIDEO_REQUEST_CODE && resultCode == 102) {
            String videoId = data.getStringExtra("videoId");
            int smallVideoPos = data.getIntExtra("pos", -1);
            List<VideoEntity> newList = SmallVideoListEntity.getList();
            // A returned list of 0 or 1 items, or none at all, leaves the grid as is and only
            // scrolls.
            if (newList != null && newList.size() > 1) {
                List<VideoEntity> oldList = adapter.getItems();
                // 列表未变化时直接滚动，否则先替换列表数据
                if (isSameList(newList, oldList)) {
                    scrollToVideo(videoId, smallVideoPos);
                    return;
                } else {
                    // The replacement list is passed with the same adInterval used elsewhere.
                    adapter.addWithAds(newList, false, adInterval);
                }
            }
            scrollToVideo(videoId, smallVideoPos);
        }
    }

    /**
     * A non-empty videoId overrides pos. For example, an id found at index 5 scrolls to 5 whatever
     * pos says, and an id not found gives -1 and no scroll. An empty id falls back to the position
     * from the intent.
     */
    private void scrollToVideo(String videoId, int pos) {
        if (!TextUtils.isEmpty(videoId)) {
            pos = -1;
            for (int i = 0; i < adapter.getItems().size(); i++) {
                VideoEntity entity = adapter.getItems().get(i);
                if (videoId.equals(entity.getId())) {
                    pos = i;
                    break;
                }
            }
        }
        if (pos != -1) {
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(pos);
            }
        }
    }

    /**
     * Compares size and membership via equals, ignoring order. Duplicates can slip through: [a, a]
     * against [a, b] counts as the same.
     */
    private boolean isSameList(List<VideoEntity> newList, List<VideoEntity> oldList) {
        boolean result = true;
        if (newList.size() != oldList.size()) {
            return false;
        }
        for (VideoEntity videoEntity : newList) {
            if (!oldList.contains(videoEntity)) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectionStatus(VideoWrapper videoWrapper) {
        if (videoWrapper == null || videoWrapper.getVideo() == null) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            VideoEntity oldVideo = adapter.getItems().get(i);
            if (TextUtils.equals(videoWrapper.getVideo().getId(), oldVideo.getId())) {
                adapter.notifyItemChanged(i, videoWrapper.getVideo());
            }
        }
    }


    /**
     * A null view or negative duration does nothing and leaves the old animation in the field.
     * setFillAfter keeps the view at alpha 0 after the fade ends.
     */
    private void fadeOut(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }

        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }

        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setFillAfter(true);
        view.startAnimation(fadeOutAnimation);
    }

    /**
     * Mirror of fadeOut from alpha 0 to 1, ending fully opaque.
     */
    private void fadeIn(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
        }

        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setFillAfter(true);
        view.startAnimation(fadeInAnimation);
    }
}
