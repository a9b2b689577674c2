/*
 * Shows a vertically paged, snap-to-item list of short videos. The list comes either from a
 * network request (type 1) or from the favorites list held in ConfigStore (type 2), and it starts
 * at the video whose id came in the fragment arguments. initView picks the source, and the network
 * result reaches showVideos through an observer built with this fragment. The static helpers let
 * that observer and the scroll, retry and share callbacks read and update this fragment's fields.
 * A like that needs a login is parked in loginPending and pendingVideo, then finished in onResume
 * once a token exists.
 */
package com.ly.qrb.view.fragment.smallvideo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.view.dialog.ShareDialog;
import com.ly.qrb.view.fragment.BaseFragment;
import com.ly.qrb.widget.RewardTimerView;
import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;

import cn.jzvd.JzvdMgr;

import unidentified.smallvideo.SmallVideoPage;

import app.reward.TipPopupWindow;
import app.network.ApiClient;
import app.smallvideo.callbacks.DetailLoadClickListener;
import app.smallvideo.callbacks.DetailScrollListener;
import app.smallvideo.callbacks.DetailVideoObserver;
import app.smallvideo.callbacks.DetailShareListener;
import app.smallvideo.callbacks.DetailScrollToRunnable;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmallVideoDetailFragment extends BaseFragment implements SmallVideoPage, SmallVideoAdapter.SmallVideoListener, View.OnClickListener {
    /**
     * Assigned in the static block below; used as the log tag and returned by getFragmentTag.
     */
    public static final String TAG;
    /**
     * Matched against the "type" argument in initView; any other value loads nothing.
     */
    public static final int TYPE_REMOTE = 1;
    public static final int TYPE_CACHE = 2;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    public SmallVideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public String videoId;
    public int videoType;
    /**
     * -1 means no page is selected; this class reads and writes it only through the static
     * accessors.
     */
    public int selectedPosition = -1;
    /**
     * Set together with pendingVideo in onLoginRequired and consumed in onResume.
     */
    public boolean loginPending;
    public boolean autoPlay = true;
    /**
     * Stays true until the first showVideos call; while it is true, the list scrolls to the
     * requested video and sets it as the play position.
     */
    public boolean firstLoad = true;
    public int position;
    public int lastPosition;
    public TipPopupWindow presenter;
    public ShareDialog shareDialog;
    public VideoEntity pendingVideo;

    //分享
    public UMShareListener shareListener = new DetailShareListener(this);

    static {
        TAG = "SmallVideoDetailFragment";
    }

    public static String getFragmentTag() {
        return TAG;
    }

    // 供回调类访问的静态方法
    public static int findFirstVisiblePosition(SmallVideoDetailFragment fragment, RecyclerView recyclerView) {
        return fragment.findFirstVisiblePosition(recyclerView);
    }

    public static LinearLayoutManager getLayoutManager(SmallVideoDetailFragment fragment) {
        return fragment.layoutManager;
    }

    public static PagerSnapHelper getSnapHelper(SmallVideoDetailFragment fragment) {
        return fragment.snapHelper;
    }

    public static SmallVideoAdapter getAdapter(SmallVideoDetailFragment fragment) {
        return fragment.adapter;
    }

    public static int getSelectedPosition(SmallVideoDetailFragment fragment) {
        return fragment.selectedPosition;
    }

    /**
     * Returns the value it writes, so a caller can assign and use it in one expression.
     */
    public static int setSelectedPosition(SmallVideoDetailFragment fragment, int selectedPosition) {
        fragment.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    public static void showVideos(SmallVideoDetailFragment fragment, List list) {
        fragment.showVideos(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_video_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player once the views are gone, so no video keeps playing without a
        // screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "visibleLoad");
        resumeVideoPlayback();
        // 从登录页返回后，继续处理之前待处理的视频
        if (TaoApplication.getInstance().hasToken() && loginPending) {
            loginPending = false;
            if (null != adapter) {
                adapter.likeVideo(pendingVideo);
            }
        }
    }

    private void resumeVideoPlayback() {

        // When JzvdMgr.getCurrentJzvd() returns null, the first visible video is paused instead of resumed.
        if (null == JzvdMgr.getCurrentJzvd()) {
            // -1 here means there is no adapter, or the layout manager could not be read.
            int position = findFirstVisiblePosition(mRecyclerView);
            if (position != -1) {
                // Null when that position is not currently laid out.
                SmallVideoAdapter.VideoViewHolder holder = (SmallVideoAdapter.VideoViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                if (null != holder) {
                    holder.videoView.pauseVideo();
                }
            }
        } else {
            SmallVideoJzvdStd.goOnPlayOnResume();
        }
    }

    public void onHidden() {
        onVisibilityChanged(false);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoId = arguments.getString("id");
            videoType = arguments.getInt("type");
        }
        Logger.debug(TAG, "type:" + videoType);
        // Example: with "type" absent, getInt gives 0, the default branch runs, and the status
        // view is left as it was.
        switch (videoType) {
            case TYPE_REMOTE:
                loadNetworkVideos();
                break;
            case TYPE_CACHE:
                loadCachedVideos();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Both listeners receive this fragment, so they can call back through the static helpers.
        multipleStatusView.setOnRetryClickListener(new DetailLoadClickListener(this));
        mRecyclerView.addOnScrollListener(new DetailScrollListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPlaybackPaused() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onLoadStart() {

    }

    public boolean shouldLazyLoad() {
        return false;
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        Logger.debug(TAG, "onInvisible");
        // Pauses playback and closes any open share dialog when the page is hidden.
        SmallVideoJzvdStd.goOnPlayOnPause();
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    private void loadCachedVideos() {
        List<VideoEntity> cachedVideos = ConfigStore.getInstance(context).getFavoriteVideos();
        // A null or empty favorites list shows the empty state instead of an empty pager.
        if (null != cachedVideos && cachedVideos.size() > 0) {
            showVideos(cachedVideos);
        } else {
            multipleStatusView.showEmpty();
        }
    }

    private void showVideos(List<VideoEntity> videos) {

        // A null snapHelper marks the first call, which builds the snap helper, adapter and
        // vertical layout manager once. PagerSnapHelper makes each fling settle on a single item.
        if (null == snapHelper) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerView);
            adapter = new SmallVideoAdapter(videos);
            adapter.setHasMore(false);
            adapter.setItemClickListener(this);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        } else {
            // Later calls replace the items, after releasing the players, while firstLoad is true;
            // otherwise they append.
            if (firstLoad) {
                Jzvd.releaseAllVideos();
                adapter.replaceItems(videos);
            } else {
                adapter.appendItems(videos);
            }
        }
        // Example: with ids [a, b, c] and videoId "b", firstPosition is 1, so the list scrolls to
        // index 1 and marks it for playback.
        if (firstLoad) {
            firstLoad = false;
            int firstPosition = findVideoPosition(videos);
            mRecyclerView.scrollToPosition(firstPosition);
            adapter.setPlayPosition(firstPosition);
        }
    }

    /**
     * Returns the index of the first id match, or 0 when nothing matches. videoId must be set
     * whenever the list is non-empty, because equals is called on it.
     */
    private int findVideoPosition(List<VideoEntity> videos) {
        int result = 0;
        for (int i = 0; i < videos.size(); i++) {
            VideoEntity video = videos.get(i);
            if (videoId.equals(video.getId())) {
                Logger.debug(TAG, "mId:" + videoId + " id:" + video.getId());
                result = i;
                break;
            }
        }
        return result;
    }

    private void loadNetworkVideos() {

        // Without a connection, the no-network state is shown and no request is made.
        if (!NetworkUtils.isConnected(activity)) {
            multipleStatusView.showNoNetwork();
            return;
        }
        multipleStatusView.showLoading();
        // Without a token, the empty state is shown instead of a request.
        if (app.hasToken()) {
            // The "" + concatenation turns the stored value into a String; it falls back to "qrb"
            // when the key is unset.
            String keyword = "" + PrefsHelper.getValue(TaoApplication.getInstance(), "SMALL_VIDEO_SIGN", "qrb");
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("token", app.getToken());
            mapParams.put("type", "1");
            mapParams.put("sign", keyword);
            // The request runs on the io scheduler, and its result is delivered on the main thread
            // to a DetailVideoObserver bound to this fragment.
            ApiClient.getInstance(activity).api.getVideoList(mapParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailVideoObserver(this));
        } else {
            multipleStatusView.showEmpty();
        }

    }

    /**
     * Returns -1 before showVideos has built the adapter, or when reading the layout manager
     * throws, for example when it is null or not a LinearLayoutManager.
     */
    private int findFirstVisiblePosition(RecyclerView recyclerView) {
        if (null == adapter) {
            return -1;
        } else {
            try {
                return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
                return -1;
            }
        }
    }

    @Override
    public void onVideoCollected(VideoEntity videoEntity) {
        // A new dialog is made on each call and kept in the field, so onFragmentHidden can dismiss
        // it. The title is passed for both of the first two share arguments.
        shareDialog = new ShareDialog(activity);
        shareDialog.setShareListener(shareListener);
        shareDialog.setShareInfo(videoEntity.getTitle(), videoEntity.getTitle(), videoEntity.getLink(), videoEntity.cover);
        shareDialog.show();
        MobclickAgent.onEvent(context, "xiaoshipinxiangqingdianjifenxiang");
    }

    @Override
    public void onLoginRequired(VideoEntity videoEntity) {
        // Acts only when logged out; with a token nothing happens here.
        if (!TaoApplication.getInstance().hasToken()) {
            loginPending = true;
            pendingVideo = videoEntity;
            launchActivity(WChatLoginActivity.class);
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // Schedules only when a next item exists. Example: with 5 items, position 3 passes (4 < 5)
        // but position 4 does not. The runnable is posted after 2000 ms.
        if (position >= 0 && position + 1 < adapter.getItemCount()) {
            mRecyclerView.postDelayed(new DetailScrollToRunnable(this, position), 2000L);
        }
    }

    @Override
    public void onRewardTimerBound(RewardTimerView rewardTimer) {

    }
}
