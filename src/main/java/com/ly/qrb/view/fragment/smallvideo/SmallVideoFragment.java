/*
 * Shows short videos as a vertical, one-item-per-screen RecyclerView paged by a PagerSnapHelper,
 * with ads mixed into the list, a reward countdown view and several tip popups laid over it.
 * initView inflates one of two ViewStub layouts and builds the adapter, snap helper and scroll
 * listener. initData then fills the adapter, either from the static SmallVideoListEntity list
 * passed in with arguments or through AdLoadOnSubscribe, so it relies on the adapter from
 * initView. Page changes reach switchToPage through the static accessors, which release players,
 * start the new page and ask for more data on the last item. onResume and onPause run visibleLoad
 * and onInvisible only while the fragment is the shown page, and shared fields such as
 * currentPosition, demoProgress and the popup references link these paths.
 */
package com.ly.qrb.view.fragment.smallvideo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.report.NewsReadFlagEntity;
import com.ly.qrb.model.smallvideo.SmallVideoListEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.ReadIncomeDdetailActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoActivity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.view.dialog.ShareDialog;
import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment;
import com.ly.qrb.widget.MyRelativeLayout;
import com.ly.qrb.widget.RewardTimerView;
import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import unidentified.smallvideo.SmallVideoPage;
import app.ads.AdManager;
import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ParamUtils;
import app.util.AdSdkManager;
import app.util.DateUtils;
import app.util.ConfigStore;
import app.smallvideo.callbacks.SmallVideoScrollListener;
import app.smallvideo.callbacks.AdFragmentSubscriber;
import app.smallvideo.callbacks.AdLoadOnSubscribe;
import app.smallvideo.callbacks.VideoDataObserver;
import app.smallvideo.callbacks.SmallVideoClickListener;
import app.smallvideo.callbacks.RewardDelayObserver;
import app.smallvideo.callbacks.SmallVideoShareListener;
import app.smallvideo.callbacks.SmallVideoScrollToRunnable;
import app.smallvideo.callbacks.SmallVideoDismissClickListener;
import app.smallvideo.callbacks.RewardTimerObserver;
import app.smallvideo.callbacks.RewardDismissClickListener;
import app.smallvideo.callbacks.RewardSubscriber;
import app.smallvideo.callbacks.DoubleCardSubscriber;
import app.smallvideo.callbacks.DialogCloseClickListener;
import app.smallvideo.callbacks.CardDialogDismissListener;
import app.smallvideo.callbacks.AdCloseClickListener;
import app.smallvideo.callbacks.NativeAdClickListener;
import app.smallvideo.callbacks.NativeAdViewClickListener;
import app.dialog.CenteredDialog;
import app.reward.VideoSwitchToast;
import app.reward.TipPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import com.bumptech.glide.Glide;

/**
 * Implements the adapter and RewardTimerView callback interfaces so that list items and the reward
 * timer report playback, page and progress events back to this fragment.
 */
public class SmallVideoFragment extends LazyBaseFragment implements SmallVideoPage,
        SmallVideoAdapter.SmallVideoListener, RewardTimerView.OnActionListener, View.OnClickListener, SmallVideoAdapter.AdItemClickListener {

    /**
     * Returns the simple class name held in TAG, for use as this fragment's tag.
     */
    public static String getFragmentTag() {
        return TAG;
    }

    public static final String TAG = SmallVideoFragment.class.getSimpleName();

    // Accessors used by the listener and subscriber classes.
    public static boolean isDataLoaded(SmallVideoFragment fragment) {
        return fragment.dataLoaded;
    }

    /**
     * Returns the value it assigned, so a caller can set the flag and test it in one expression.
     */
    public static boolean setDataLoaded(SmallVideoFragment fragment, boolean dataLoaded) {
        fragment.dataLoaded = dataLoaded;
        return dataLoaded;
    }

    /**
     * Returns the value it assigned; on the network path of refreshData this accessor is the way
     * the refreshing guard gets cleared from outside.
     */
    public static boolean setRefreshing(SmallVideoFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
        return refreshing;
    }

    public static void callFetchDoubleCardInfo(SmallVideoFragment fragment) {
        fragment.fetchDoubleCardInfo();
    }

    public static LinearLayoutManager layoutManagerOf(SmallVideoFragment fragment) {
        return fragment.layoutManager;
    }

    public static PagerSnapHelper snapHelperOf(SmallVideoFragment fragment) {
        return fragment.snapHelper;
    }

    public static TipPopupWindow oneCastPopupOf(SmallVideoFragment fragment) {
        return fragment.oneCastPopup;
    }

    public static void callGoLogin(SmallVideoFragment fragment) {
        fragment.goLogin();
    }

    public static boolean isOverTipDismissed(SmallVideoFragment fragment) {
        return fragment.overTipDismissed;
    }

    public static TipPopupWindow overTipPopupOf(SmallVideoFragment fragment) {
        return fragment.overTipPopup;
    }

    public static void callShowAcceleratorCardDialog(SmallVideoFragment fragment) {
        fragment.showAcceleratorCardDialog();
    }

    public static void callUpdateDoubleCard(SmallVideoFragment fragment) {
        fragment.updateDoubleCard();
    }

    public static int currentPositionOf(SmallVideoFragment fragment) {
        return fragment.currentPosition;
    }

    public static void callDismissOverTip(SmallVideoFragment fragment) {
        fragment.dismissOverTip();
    }

    public static boolean hasAdOf(SmallVideoFragment fragment) {
        return fragment.hasAd;
    }

    public static int adDistanceOf(SmallVideoFragment fragment) {
        return fragment.adDistance;
    }

    public static SmallVideoAdapter adapterOf(SmallVideoFragment fragment) {
        return fragment.adapter;
    }

    public static void callShowOverTip(SmallVideoFragment fragment, RewardTimerView rewardTimerView, int msgId) {
        fragment.showOverTip(rewardTimerView, msgId);
    }

    public static void callSwitchToPage(SmallVideoFragment fragment, int position) {
        fragment.switchToPage(position);
    }

    /**
     * Gives -1 when the adapter is null or the layout manager lookup throws, and RecyclerView's -1
     * when nothing is laid out.
     */
    public static int firstVisiblePositionOf(SmallVideoFragment fragment, RecyclerView recyclerView) {
        return fragment.getFirstVisiblePosition(recyclerView);
    }

    /**
     * Found inside whichever ViewStub initView inflates, so it is only set after initView has run.
     */
    public RecyclerView recyclerView;

    /**
     * Set by onLoginRequired when a like needs login. visibleLoad consumes it once a token exists
     * and likes pendingLikeVideo.
     */
    public boolean likeAfterLogin;
    public VideoEntity pendingLikeVideo;

    /**
     * -1 means no page has been chosen yet. switchToPage and initData set it, and
     * getCurrentVideoId treats -1 as no current video.
     */
    public int currentPosition = -1;

    /**
     * True when the source setting's is_add_ad value is 1. It decides whether ads are loaded
     * before the list is filled.
     */
    public boolean hasAd;

    /**
     * Ad spacing passed to adapter.setNewData. It is read from prefs (default 0) when opened with
     * arguments, otherwise from the source setting.
     */
    public int adDistance;

    public boolean firstLoad = true;

    /**
     * Stage of the demo timer animation: 0 animates up to 20, 1 animates on to 100. switchToPage
     * resets it to 0 on every page change.
     */
    public int demoRound;

    /**
     * Demo timer progress on a 0–100 scale. switchToPage resets it to 0 only when it reached
     * exactly 100 and no demo is pending.
     */
    public float demoProgress;

    /**
     * Read and written only through the static accessors, for the outside listener and subscriber
     * classes.
     */
    public boolean dataLoaded;

    /**
     * Together with the three views below and the refresh layout, one of five mutually exclusive
     * states that the show methods switch between.
     */
    @BindView(R.id.loading_small_video)
    public View loadingSmallVideo;

    @BindView(R.id.empty_small_video)
    public View emptySmallVideo;

    @BindView(R.id.error_small_video)
    public View errorSmallVideo;

    /**
     * myRewardTimer is the timer for logged-in users. demoRewardTimer is hidden at start and again
     * whenever the real timer is set up.
     */
    public RewardTimerView myRewardTimer, demoRewardTimer;
    /**
     * Only assigned for display modes 1 and 2, so it stays null in mode 3; each show method checks
     * it for null first.
     */
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.no_network_small_video)
    public View noNetworkSmallVideo;

    /**
     * Created with null data in initView and filled later by initData or by the list request.
     */
    public SmallVideoAdapter adapter;
    /**
     * First entry returned by getSourceSettings(4). It supplies the ad flags and the access token
     * and key that refreshData sends.
     */
    public SourceSettingEntity sourceSetting;

    /**
     * Guard that keeps refreshData to one request at a time. It is cleared here only on the
     * no-network paths.
     */
    public boolean refreshing;

    /**
     * When still true after visibleLoad's login check, the one-cast tip is shown over the demo
     * timer. goLogin and a present token clear it.
     */
    public boolean demoPending = false;

    public PagerSnapHelper snapHelper;

    public LinearLayoutManager layoutManager;

    /**
     * oneCastPopup is built once and reused. overTipPopup is set to null by dismissOverTip, so the
     * next showOverTip builds it again.
     */
    public TipPopupWindow oneCastPopup, overTipPopup;
    /**
     * showRewardTip sets this to false before its delayed observer starts, and dismissOverTip sets
     * it to true. The observer reads it through isOverTipDismissed.
     */
    public boolean overTipDismissed;

    /**
     * Screen position for the tip popups. Both tip builders write these fields, and only at the
     * moment they build a popup.
     */
    public int popupX;
    public int popupY;
    /**
     * Screen position of the ad popup, recomputed on every onAdItemClick from the clicked item's
     * location.
     */
    public int adPopupX;
    public int adPopupY;

    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_video;
    }

    @Override
    public void initData() {
        // get(0) requires getSourceSettings(4) to return at least one entry, or this throws.
        sourceSetting = ConfigStore.getInstance(baseActivity).getSourceSettings(4).get(0);
        // Needs the adapter, so initView must already have run.
        adapter.setAutoPlayMode(sourceSetting.getIs_add_ad());

        AdSdkManager.getInstance().requestPermissionIfNecessary(baseActivity);
        // With arguments, the list comes preloaded from SmallVideoListEntity.getList() plus an
        // optional "videoId" and "pos". Without them, loading goes through AdLoadOnSubscribe.
        Bundle bundle = getArguments();
        hasAd = sourceSetting.getIs_add_ad() == 1;
        if (bundle != null) {
            final List<VideoEntity> data = SmallVideoListEntity.getList();
            if (data != null) {
                // With two or more videos it waits for ads (when enabled) before filling the list
                // and jumping. With zero or one video it fills the list at once with ad spacing 0
                // and does not scroll.
                if (data.size() > 1) {
                    adDistance = (Integer) PrefsHelper.getValue(context, "LIST_AD_SMALL_B_INTERVAL", 0);
                    final String videoId = bundle.getString("videoId", "");
                    final int position = bundle.getInt("pos", -1);
                    // Emits a single value: immediately when there are no ads, or from the
                    // loadCloudAds callback. The isUnsubscribed checks stop an emission after the
                    // subscription is gone.
                    Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                        if (hasAd) {
                            AdManager.getInstance().loadHeadlineAds();
                            AdManager.getInstance().loadCloudAds(baseActivity, () -> {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(0);
                                }
                            });
                        } else {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(0);
                            }
                        }
                    }).subscribe(o -> {
                        VideoEntity videoEntity;
                        int targetPosition = position;
                        adapter.setNewData(data, false, adDistance);
                        // A non-empty videoId overrides "pos". The search covers
                        // adapter.getItems(), so the index matches what the list shows, and it
                        // falls back to 0 when the id is not found.
                        if (!TextUtils.isEmpty(videoId)) {
                            targetPosition = 0;
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                videoEntity = adapter.getItems().get(i);
                                if (videoId.equals(videoEntity.getId())) {
                                    targetPosition = i;
                                    break;
                                }
                            }
                        }
                        // With an empty videoId, "pos" is used as given, so a missing "pos" leaves
                        // this at -1.
                        currentPosition = targetPosition;
                        adapter.setPlayPosition(targetPosition);
                        recyclerView.scrollToPosition(targetPosition);
                    });
                } else {
                    // The single-video path only records the position; it does not set a play
                    // position or scroll.
                    currentPosition = bundle.getInt("pos", -1);
                    adapter.setNewData(data, false, 0);
                }
            }
        } else {
            hasAd = sourceSetting.getIs_add_ad() == 1;
            adDistance = sourceSetting.getAd_distance();
            // Both helper classes get this fragment and do the ad load and list load for the
            // no-arguments case.
            Observable.create(new AdLoadOnSubscribe(this))
                    .subscribe(new AdFragmentSubscriber(this));
        }
        // Preloads pop-window ads on both paths. onAdItemClick later takes them from
        // AdManager.popWindowAds.
        if (hasAd) {
            AdManager.getInstance().loadPopWindowAd(baseActivity);
        }
    }

    @Override
    public void initListener() {
        // All four views share one throttled listener. rewardCardView comes from initView, so this
        // must run after it.
        noNetworkSmallVideo.setOnClickListener(clickListener);
        errorSmallVideo.setOnClickListener(clickListener);
        emptySmallVideo.setOnClickListener(clickListener);
        rewardCardView.setOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        // Group 1 or 2 inflates the layout with swipe-to-refresh. Group 3 inflates a layout
        // without one and falls through to default. Any other value inflates neither stub.
        displayMode = TaoApplication.getInstance().getSmallVideoGroup();
        switch (displayMode) {
            case 1:
            case 2:
                View viewAB = mVSSmallideoAB.inflate();
                recyclerView = viewAB.findViewById(R.id.recyclerView);
                myRewardTimer = viewAB.findViewById(R.id.my_rewardtimerview);
                demoRewardTimer = viewAB.findViewById(R.id.demo_rewardtimerview);
                rewardCardView = viewAB.findViewById(R.id.tv_reward_card);
                refreshLayout = viewAB.findViewById(R.id.swipeRefreshLayout);
                refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_FFFF0C00));
                // Pull-to-refresh reloads with the loading state, releases every player and
                // finishes the reward timer so no reward runs across the reload.
                refreshLayout.setOnRefreshListener(() -> {
                    MobclickAgent.onEvent(context, "xiaoshipinxialashuaxin");
                    refreshData(true);
                    Jzvd.releaseAllVideos();
                    myRewardTimer.finish();
                });

                break;
            case 3:
                View viewC = mVSSmallideoC.inflate();
                recyclerView = viewC.findViewById(R.id.recyclerView);
                myRewardTimer = viewC.findViewById(R.id.my_rewardtimerview);
                demoRewardTimer = viewC.findViewById(R.id.demo_rewardtimerview);
                rewardCardView = viewC.findViewById(R.id.tv_reward_card);
            default:
                break;
        }
        // Passing this for both click and long-click lets the adapter send its item events to the
        // interface methods here.
        adapter = new SmallVideoAdapter(null);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        // The snap helper makes each fling settle on exactly one full-screen item, which gives the
        // page-by-page behaviour that switchToPage relies on.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Keeps up to five off-screen holders, so nearby pages rebind less often when paging back
        // and forth.
        recyclerView.setItemViewCacheSize(5);
        recyclerView.addOnScrollListener(new SmallVideoScrollListener(this));

        // Needs myRewardTimer and demoRewardTimer, found in the stub just inflated.
        initRewardTimers();

    }

    /**
     * Both timers start hidden. The real timer is shown only when neither the video nor the
     * small_video switch is on and both a token and a current user exist.
     */
    private void initRewardTimers() {
        myRewardTimer.setType(1);
        myRewardTimer.setVisibility(View.GONE);
        demoRewardTimer.setVisibility(View.GONE);
        myRewardTimer.setOnActionListener(this);
        myRewardTimer.setOnClickListener(this);

        SwitchInfoEntity switchInfoEntity = TaoApplication.getInstance().getSwitchInfo();
        // Either switch flag hides and disables the timer whether or not the user is logged in.
        if (switchInfoEntity != null && (switchInfoEntity.video || switchInfoEntity.small_video)) {
            myRewardTimer.setVisibility(View.GONE);
            myRewardTimer.setEnabled(false);
        } else {
            if (TextUtils.isEmpty(TaoApplication.getInstance().getToken()) || TaoApplication.getInstance().getCurrentUser() == null) {
                myRewardTimer.setVisibility(View.GONE);
                myRewardTimer.setEnabled(false);
            } else {
                setupRewardTimer(myRewardTimer);
            }
        }
    }

    /**
     * Shows the given timer and hides the demo timer. It enables the timer with the saved scale
     * unless the day's reward is over, and without a current user it changes nothing.
     */
    private void setupRewardTimer(RewardTimerView rewardTimerView) {
        if (TaoApplication.getInstance().getCurrentUser() == null) {
            return;
        }
        boolean isOver = isRewardTimeOver();
        demoRewardTimer.setVisibility(View.GONE);
        rewardTimerView.setVisibility(View.VISIBLE);
        if (isOver) {
            rewardTimerView.setEnabled(false);
        } else {
            rewardTimerView.setEnabled(true);
            rewardTimerView.setProgress(TaoApplication.getInstance().getScale());
        }
    }

    /**
     * Reads a per-user time stored under a key ending in the user id (default 0) and converts it
     * and the current time with DateUtils.toDateNumber. A stored value at or past the current one
     * counts as over; without a user it always reports over.
     */
    private boolean isRewardTimeOver() {
        if (TaoApplication.getInstance().getCurrentUser() == null) {
            return true;
        }
        Long currentTimeSeconds = (Long) PrefsHelper.getValue(context, "ALL_SMALLVIDEO_REWARD_OVER_TIME"
                + TaoApplication.getInstance().getCurrentUser().user_id, 0L);
        long currentTime = DateUtils.toDateNumber(currentTimeSeconds);
        long realCurrentTime = DateUtils.toDateNumber(app.currentTimeSeconds());
        if (currentTime >= realCurrentTime) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing without a token. Otherwise it shows the loading dialog and hands the
     * main-thread result to DoubleCardSubscriber.
     */
    private void fetchDoubleCardInfo() {
        if (TextUtils.isEmpty(app.getToken())) {
            return;
        }
        StringBuffer buffer = new StringBuffer("token=").append(app.getToken());
        baseActivity.showLoadingDialog();
        ApiClient.getInstance(baseActivity).api.getDoubleCardInfo(buffer.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DoubleCardSubscriber(this));
    }

    private void goLogin() {
        // Cleared before opening login, so visibleLoad on return does not show the demo tip.
        demoPending = false;
        openActivity(WChatLoginActivity.class);
    }

    /**
     * The close listener gets the dialog and the dismiss listener gets the holder, so each can act
     * on them after the dialog is shown.
     */
    private void showAcceleratorCardDialog() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_accelerator_card, null);
        AcceleratorCardViewHolder holder = new AcceleratorCardViewHolder(view);
        CenteredDialog dialog = new CenteredDialog(baseActivity, view, R.style.custom_dialog);
        holder.bindData(baseActivity);
        holder.setCloseClickListener(new DialogCloseClickListener(this, dialog));
        dialog.setOnDismissListener(new CardDialogDismissListener(this, holder));
        dialog.show();
    }

    /**
     * Runs on resume when this fragment is the visible page. It refreshes the double card,
     * restarts the visible video and replays a like that was waiting for login.
     */
    public void visibleLoad() {
        super.onVisible();
        Logger.debug(TAG, "visibleLoad");

        updateDoubleCard();
        refreshVisibleVideo();

        if (TaoApplication.getInstance().hasToken() && likeAfterLogin) {
            likeAfterLogin = false;
            if (adapter != null) {
                adapter.likeVideo(pendingLikeVideo);
            }
        }

        SwitchInfoEntity switchInfoEntity = TaoApplication.getInstance().getSwitchInfo();
        // With a switch flag on, it hides the timer and returns early, which also skips the demo
        // tip handling below.
        if (switchInfoEntity != null && (switchInfoEntity.video || switchInfoEntity.small_video)) {
            myRewardTimer.setVisibility(View.GONE);
            myRewardTimer.setEnabled(false);
            return;
        }
        myRewardTimer.clearFinished();
        if (demoRewardTimer.getVisibility() == View.VISIBLE) {
            demoRewardTimer.clearFinished();
        }
        // -1 means nothing is laid out yet, and then the timers are left as they are.
        if (getFirstVisiblePosition(recyclerView) != -1) {
            if (TaoApplication.getInstance().hasToken()) {
                if (TaoApplication.getInstance().getCurrentUser() == null) {
                    return;
                }

                boolean isOver = isRewardTimeOver();
                demoRewardTimer.setVisibility(View.GONE);
                myRewardTimer.setVisibility(View.VISIBLE);
                updateDoubleCard();

                // When the reward is not over, the enabled state stays as it was; it is only ever
                // disabled here.
                if (isOver) {
                    myRewardTimer.setEnabled(false);
                }
            } else {
                myRewardTimer.setEnabled(false);
                myRewardTimer.setVisibility(View.GONE);
            }
        }

        // Once logged in, the demo is no longer pending, so the tip below only appears for users
        // without a token.
        if (TaoApplication.getInstance().hasToken()) {
            demoPending = false;
        }

        if (demoPending) {
            onRewardTimerBound(demoRewardTimer);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Returns null before initView has created the adapter.
     */
    public List<VideoEntity> getVideos() {
        if (adapter != null) {
            return adapter.getItems();
        }
        return null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Requires currentPosition to be both not -1 and inside the list. For example, with 3 items
     * and currentPosition 3 it returns null, and an item with an empty id also gives null.
     */
    public String getCurrentVideoId() {
        if (adapter != null && adapter.getItems() != null &&
                adapter.getItems().size() > currentPosition && currentPosition != -1) {
            VideoEntity videoEntity = adapter.getItems().get(currentPosition);
            if (TextUtils.isEmpty(videoEntity.getId())) {
                return null;
            }
            return videoEntity.getId();
        }
        return null;
    }


    @Override
    public void onInvisible() {
        Logger.debug(TAG, "onInvisible");
        // Pauses playback, then closes every popup, the switch toast and the adapter timers, so
        // nothing keeps running or stays on screen after the page is hidden.
        SmallVideoJzvdStd.goOnPlayOnPause();
        onPlaybackPaused();
        dismissOverTip();
        dismissAdPopup();
        if (videoSwitchToast != null) {
            videoSwitchToast.cancel();
        }
        if (adapter != null) {
            adapter.cancelTimers();
        }
        // The timers are only finished when the list has a visible item and the timer itself is
        // visible.
        if (getFirstVisiblePosition(recyclerView) != -1) {
            if (demoRewardTimer.getVisibility() == View.VISIBLE) {
                demoRewardTimer.finish();
            }
            if (myRewardTimer.getVisibility() == View.VISIBLE) {
                myRewardTimer.finish();
            }
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * Logs a close event and sets the field to null only when the popup is actually showing, so
     * the next ad click builds a new popup with fresh ad content.
     */
    public void dismissAdPopup() {
        if (adPopup != null && adPopup.isShowing()) {
            MobclickAgent.onEvent(context, "xiaoshipintanchuangguanggaodianjiguanbi");
            adPopup.dismiss();
            adPopup = null;
        }
    }

    /**
     * Each show method makes exactly one of the list or the four state views visible. In mode 3
     * the list part is skipped because refreshLayout is null.
     */
    public final void showList() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.VISIBLE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    public final void showErrorState() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.VISIBLE);
    }

    public final void showLoadingState() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.VISIBLE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.GONE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    public final void showNoNetworkState() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        loadingSmallVideo.setVisibility(View.GONE);
        emptySmallVideo.setVisibility(View.GONE);
        noNetworkSmallVideo.setVisibility(View.VISIBLE);
        errorSmallVideo.setVisibility(View.GONE);
    }

    /**
     * Only one of the two stubs is inflated, chosen by displayMode in initView.
     */
    @BindView(R.id.vs_small_video_a_b)
    public ViewStub mVSSmallideoAB;

    @BindView(R.id.vs_small_video_c)
    public ViewStub mVSSmallideoC;

    /**
     * Badge for the reward-doubling card, found in the inflated stub. updateDoubleCard checks it
     * for null because no stub is inflated for modes other than 1 to 3.
     */
    public TextView rewardCardView;

    public int displayMode;

    /**
     * Handles only the income container, and only with a token. Any other view id, including the
     * reward timer, is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_income_container:
                if (!app.hasToken()) {
                    return;
                }
                MobclickAgent.onEvent(context, "xiaoshipinhongbaodianji");
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "video");
                openActivity(ReadIncomeDdetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player and unregisters from the default EventBus when the view is
        // destroyed.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only when this fragment is the shown page: page 1 of MainActivity, or any time
        // inside SmallVideoActivity.
        if (baseActivity instanceof MainActivity && ((MainActivity) baseActivity).getCurrentPage() == 1) {
            onInvisible();
        } else if (baseActivity instanceof SmallVideoActivity) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause, so visibleLoad and onInvisible are paired for the same pages.
        if (baseActivity instanceof MainActivity && ((MainActivity) baseActivity).getCurrentPage() == 1) {
            visibleLoad();
        } else if (baseActivity instanceof SmallVideoActivity) {
            visibleLoad();
        }
    }


    /**
     * In modes 1 and 2 it requests the list again without the loading state. Mode 3 and other
     * values request nothing.
     */
    public void onLoadMore() {
        switch (displayMode) {
            case 1:
            case 2:
                MobclickAgent.onEvent(context, "xiaoshipinshanglajiazai");
                refreshData(false);
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshEnd() {
        // Refresh end, refresh and load start each stop both timers, so no countdown carries over
        // while the list changes.
        myRewardTimer.finish();
        demoRewardTimer.finish();
    }

    @Override
    public void onPlaybackPaused() {
        // Playback pausing only closes the one-cast tip; the timers are left running.
        if (oneCastPopup != null) {
            oneCastPopup.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        myRewardTimer.finish();
        demoRewardTimer.finish();
    }

    @Override
    public void onLoadStart() {
        myRewardTimer.finish();
        demoRewardTimer.finish();
    }

    @Override
    public void onComplete() {
        // Skips the report while the activity is finishing. This casts context to BaseActivity and
        // reports the first visible item with the real timer.
        if (!((BaseActivity) context).isFinishing()) {
            reportRewardVideo(myRewardTimer, adapter.getEntityAt(getFirstVisiblePosition(recyclerView)));
        }
    }

    /**
     * Does work only when the position actually changes. It stops the timers and tip, releases all
     * players, then starts the new page: a video holder plays, and an ad holder starts its auto
     * timer.
     */
    private void switchToPage(int currentPosition) {
        if (this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;

            onLoadStart();

            dismissOverTip();

            View snapView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
            // Releasing before play makes sure only the new page's player is running.
            Jzvd.releaseAllVideos();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);

            if (adapter != null) {
                // Clears the ad button highlight left from the previous page.
                adapter.setAdButtonHighlight(false);
            }

            if (holder != null && holder instanceof SmallVideoAdapter.VideoViewHolder) {
                if (adapter != null) {
                    SmallVideoAdapter.VideoViewHolder viewHolder = (SmallVideoAdapter.VideoViewHolder) holder;
                    adapter.cancelTimers();
                    adapter.playVideoAt(viewHolder.videoView, currentPosition);
                }
            } else if (adapter != null && holder instanceof SmallVideoAdapter.LYAdViewHolder) {
                adapter.startAutoTimer(holder, currentPosition);
            }

            // An item whose reward was already received disables the real timer for this page.
            if (adapter.getEntityAt(currentPosition).isReceiveReward) {
                myRewardTimer.setEnabled(false);
            }

            demoRound = 0;
            // Resets the demo timer only after a finished run (exactly 100) and only when no demo
            // is pending.
            if (!demoPending && demoProgress == 100) {
                demoProgress = 0;
                demoRewardTimer.setProgress(demoProgress);
            }
        }
        // Runs even when the position did not change. For example, with 10 items, position 9 gives
        // 9 + 1 == 10 and triggers onLoadMore; the refreshing guard stops overlapping requests.
        if (currentPosition + 1 == adapter.getItemCount()) {
            onLoadMore();
        }
    }

    @Override
    public void onPageSelected(final int position) {
        // Posts SmallVideoScrollToRunnable for this position after 2000 ms, but only when a later
        // item exists. For example, with 5 items position 3 qualifies (4 < 5) and position 4 does
        // not.
        if (position >= 0 && position + 1 < adapter.getItemCount()) {
            recyclerView.postDelayed(new SmallVideoScrollToRunnable(this, position), 2000);
        }
    }

    public void onVideoCollectedPlaceholder() {

    }

    public VideoSwitchToast videoSwitchToast;

    /**
     * Each tip type is shown at most once, because its prefs flag is set to 1 before it is shown.
     * Type 1 starts a repeating 2-second interval handled by RewardDelayObserver, and type 2 shows
     * a toast right away.
     */
    private void showSwitchTip(int type) {
        switch (type) {
            case 1:
                if ((Integer) PrefsHelper.getValue(context, "VIDEO_SWITCH_UPWARD", 0) == 1) {
                    return;
                }
                PrefsHelper.putValue(context, "VIDEO_SWITCH_UPWARD", 1);

                Observable.interval(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RewardDelayObserver(this, type));
                break;

            case 2:
                if ((Integer) PrefsHelper.getValue(context, "VIDEO_SWITCH_DOWN", 0) == 1) {
                    return;
                }
                PrefsHelper.putValue(context, "VIDEO_SWITCH_DOWN", 1);

                // Uses the application instance rather than the fragment, so the toast does not
                // depend on the fragment's view.
                videoSwitchToast = VideoSwitchToast
                        .create(TaoApplication.getInstance(), 1, type);
                videoSwitchToast.show();
                break;
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // Outside group 3, position 0 shows tip type 2 and position 1 shows tip type 1.
        if (app.getSmallVideoGroup() != 3) {
            if (position == 0) {
                showSwitchTip(2);
            } else if (position == 1) {
                showSwitchTip(1);
            }
        }

        // Two-stage demo animation. At demoProgress 10 in round 0 it animates 10 to 20 with (20 -
        // 10) / 20 = 0.5. At 30 it switches to round 1 and animates 30 to 100 with (100 - 30) /
        // 100 = 0.7.
        if (demoRewardTimer.getVisibility() == View.VISIBLE && !demoPending) {
            Logger.debug(TAG, "onStatePlaying-->currentDemoProgress:" + demoProgress
                    + " demoRound:" + demoRound);
            demoRewardTimer.clearFinished();
            // At exactly 20 the round stays 0, so the animation runs from 20 to 20 with 0. At 100
            // in round 0 nothing animates.
            if (demoProgress > 20 && demoProgress != 100) {
                demoRound = 1;
            }

            if (demoRound == 0 && demoProgress != 100) {
                demoRewardTimer.animateProgress(demoProgress, 20,
                        (20 - demoProgress) / 20);
            } else if (demoRound == 1) {
                float p = (100 - demoProgress) / 100;
                if (p >= 0 && demoProgress >= 0) {
                    demoRewardTimer.animateProgress(demoProgress, 100, p);
                }
            }
        }

        // The real timer runs only when the item has not been rewarded and the day's reward is not
        // over. It then starts from the stored scale for SMALL_LOAD_SEC seconds, default 10.
        if (adapter.getEntityAt(position).isReceiveReward || isRewardTimeOver()) {
            myRewardTimer.setEnabled(false);
        } else {
            myRewardTimer.setEnabled(true);
        }
        if (myRewardTimer.isEnabled()) {
            int loadSecond = (Integer) PrefsHelper.getValue(context, "SMALL_LOAD_SEC", 10);
            myRewardTimer.clearFinished();
            myRewardTimer.setProgress(TaoApplication.getInstance().getScale());
            myRewardTimer.startReward(loadSecond);
        }
    }

    @Override
    public void onRewardTimerBound(RewardTimerView rewardTimerView) {
        // The popup is built and placed only once, and later calls reuse popupX and popupY.
        if (oneCastPopup == null) {
            View tipView = LayoutInflater.from(baseActivity).inflate(R.layout.pop_small_one_cast_tip, null, false);
            oneCastPopup = new TipPopupWindow.Builder(baseActivity)
                    .setAnchorView(tipView)
                    .setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setDimAmount(1.0f)
                    .setFocusable(false)
                    .build();
            tipView.setOnClickListener(new SmallVideoDismissClickListener(this));

            int[] location = new int[2];
            rewardTimerView.mCircleProgress.getLocationOnScreen(location);

            // Places the tip to the left of the circle, with a 10 dp gap plus the tip's measured
            // width, and 41 dp above its top. For example, with the circle at x 900 and 10 dp
            // equal to 30 px, x becomes 870 minus the width.
            popupX = location[0] - ScreenSizeUtils.dp2px(baseActivity, 10.0F) - tipView.getMeasuredWidth();
            popupY = location[1] - ScreenSizeUtils.dp2px(baseActivity, 41);

        }
        oneCastPopup.showAtLocation(rewardTimerView.mCircleProgress, Gravity.NO_GRAVITY, popupX, popupY);

    }

    public void showRewardTip(RewardTimerView rewardTimerView, final int tip) {
        // The "over this" tip shows at most once per day per user: the current time is stored when
        // it shows. This needs a non-null current user.
        if (tip == R.string.reward_small_toast_over_this) {
            Long timestamp = (Long) PrefsHelper.getValue(context, "REWARD_SMALL_TOAST_OVER_THIS_FIRST" + TaoApplication.getInstance().getCurrentUser().user_id, 0L);
            long currentTime = DateUtils.toDateNumber(timestamp);
            long realCurrentTime = DateUtils.toDateNumber(app.currentTimeSeconds());
            if (currentTime >= realCurrentTime) {
                return;
            }
            PrefsHelper.putValue(context, "REWARD_SMALL_TOAST_OVER_THIS_FIRST" + TaoApplication.getInstance().getCurrentUser().user_id, TaoApplication.getInstance().currentTimeSeconds());
        }

        // The flag is cleared before the 3200 ms interval starts, so RewardTimerObserver can see a
        // dismissal that happens during the wait.
        overTipDismissed = false;
        Observable.interval(3200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new RewardTimerObserver(this, rewardTimerView, tip));
    }

    private void dismissOverTip() {
        // Sets the flag before dismissing, so a pending RewardTimerObserver sees the dismissal.
        overTipDismissed = true;
        if (overTipPopup != null) {
            overTipPopup.dismiss();
            overTipPopup = null;
        }
    }

    private void showOverTip(RewardTimerView rewardTimerView, int msgId) {
        // msgId is only applied when the popup is built, so while one is still showing a new msgId
        // does not change its text.
        if (overTipPopup == null) {
            View tipView = LayoutInflater.from(baseActivity).inflate(R.layout.pop_small_video_over_tip, null, false);
            View btn = tipView.findViewById(R.id.btn_close);
            TextView textView = tipView.findViewById(R.id.tv_tip);
            textView.setText(msgId);

            overTipPopup = new TipPopupWindow.Builder(baseActivity)
                    .setAnchorView(tipView)
                    .setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setDimAmount(1.0f)
                    .setFocusable(false)
                    .build();
            btn.setOnClickListener(new RewardDismissClickListener(this));
            int[] location = new int[2];
            rewardTimerView.mCircleProgress.getLocationOnScreen(location);

            popupX = location[0] - ScreenSizeUtils.dp2px(baseActivity, 10.0F) - tipView.getMeasuredWidth();
            // Same horizontal rule as the one-cast tip, but only 10 dp above the circle's top.
            popupY = location[1] - ScreenSizeUtils.dp2px(baseActivity, 10.0F);
        }
        overTipPopup.showAtLocation(rewardTimerView.mCircleProgress, Gravity.NO_GRAVITY, popupX, popupY);
    }

    private void updateDoubleCard() {
        if (rewardCardView != null) {
            // toString followed by parseInt accepts the stored value whether it is held as a
            // number or as text, with 0 as the default.
            int type = Integer.parseInt(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_TYPE", 0).toString());
            int link = Integer.parseInt(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_EVENT_FLAG", 0).toString());
            int status = Integer.parseInt(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_STATUS", 0).toString());

            // Shown only when the type is not zero, the status is 1 and the event flag is 4, 5, 6
            // or 7; anything else hides the badge.
            if (type == 0 || status != 1 || (link != 4 && link != 5 && link != 6 && link != 7)) {
                rewardCardView.setVisibility(View.GONE);
                return;
            }

            rewardCardView.setVisibility(View.VISIBLE);
            String progess = PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_PRO", 0f).toString();
            // Types 1 to 3 pick a background. Other non-zero types keep whatever background the
            // view already has.
            switch (type) {
                case 1:
                    rewardCardView.setBackground(getResources().getDrawable(R.drawable.bg_xr_reward));
                    break;
                case 2:
                    rewardCardView.setBackground(getResources().getDrawable(R.drawable.bg_hy_reward));
                    break;
                case 3:
                    rewardCardView.setBackground(getResources().getDrawable(R.drawable.bg_hg_reward));
                    break;
                default:
                    break;
            }
            // Inserts the stored float's toString into the text, so a stored 2.0 shows as "2.0".
            rewardCardView.setText(String.format(Locale.US, "奖励加倍中x%s倍", progess));
        }
    }

    /**
     * One throttled listener shared by the four state and card views.
     */
    public ThrottledClickListener clickListener = new SmallVideoClickListener(this);

    public TipPopupWindow adPopup;

    public ShareDialog shareDialog;
    /**
     * Given to each ShareDialog that onVideoCollected creates.
     */
    public UMShareListener shareListener = new SmallVideoShareListener(this);

    public void refreshData(final boolean showLoading) {
        Logger.info("AdManager_", "refreshData");
        // Set to true before any work, so a second call returns at once while a request is
        // pending.
        if (refreshing) {
            return;
        }

        refreshing = true;

        // Offline with items already present, it only stops the spinner. Offline with an empty
        // list, it shows the no-network state only when showLoading is true. Both cases clear the
        // guard.
        if (!NetworkUtils.isConnected(getActivity())) {
            if (adapter != null && adapter.getItemCount() > 0) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                refreshing = false;
            } else {
                if (showLoading) {
                    showNoNetworkState();
                }
                refreshing = false;
            }
            return;
        }

        Map<String, String> queryMap = new HashMap<>();
        // Token and sign come from the source setting's access data. member_id and appid are added
        // only when both a token and a current user exist.
        queryMap.put("token", sourceSetting.access.getAccess_token());
        queryMap.put("sign", sourceSetting.access.getAccess_key());
        queryMap.put("system", "1");
        queryMap.put("status", "1");
        queryMap.put("type", "1");


        if (app.hasToken() && app.getCurrentUser() != null) {
            queryMap.put("member_id", app.getCurrentUser().user_id);
            queryMap.put("appid", "1");
        }

        // VideoDataObserver gets showLoading and handles the result on the main thread. Nothing in
        // this class clears refreshing on this path.
        ApiClient.getInstance(context).api.getVideoList(queryMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoDataObserver(this, showLoading));
    }

    @Override
    public void onAdItemClick(View view, int position) {
        // A chain of guards: the click is ignored when MainActivity is on another page, when the
        // list is missing, when the position is out of range or not the first visible one, or when
        // the view's screen x is 0.
        if (baseActivity != null && baseActivity instanceof MainActivity && ((MainActivity) baseActivity).getCurrentPage() != 1) {
            return;
        }
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        if (position >= adapter.getItemCount()) {
            return;
        }
        if (position != getFirstVisiblePosition(recyclerView)) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (location[0] == 0) {
            return;
        }

        VideoEntity entity = adapter.getItems().get(position);
        if (entity == null) {
            return;
        }
        // Only ad_key 101 (draw feed ad) and 0 (pop-window native ad) get a popup.
        if (entity.ad_key != 101 && entity.ad_key != 0) {
            return;
        }

        // The popup content is filled only when it is built, so until dismissAdPopup sets it to
        // null, later clicks show the first ad again.
        if (adPopup == null) {
            MyRelativeLayout popupView = (MyRelativeLayout) LayoutInflater.from(baseActivity).inflate(R.layout.pop_small_ad_btn_tip, null, false);
            adPopup = new TipPopupWindow.Builder(baseActivity)
                    .setAnchorView(popupView)
                    .setSize(ScreenSizeUtils.dp2px(baseActivity, 256), ScreenSizeUtils.dp2px(baseActivity, 150))
                    .setDimAmount(1f)
                    .setFocusable(false)
                    .build();
            ImageView iv_icon = popupView.findViewById(R.id.iv_icon);
            Button btn_ad = popupView.findViewById(R.id.btn_ad);
            // A later setOnClickListener on this button makes it clickable again, so it only stays
            // unclickable in the TTFeedAd branch.
            btn_ad.setClickable(false);
            TextView tv_title = popupView.findViewById(R.id.tv_title);
            TextView tv_description = popupView.findViewById(R.id.tv_description);
            AdCloseClickListener adClickListener = new AdCloseClickListener(this, view);
            popupView.findViewById(R.id.btn_close).setOnClickListener(adClickListener);
            if (entity.ad_key == 0) {
                // Removes the first preloaded pop-window ad, so each build uses up one ad, and an
                // empty list throws here.
                NativeAdModel model = AdManager.popWindowAds.remove(0);

                Glide.with(this).load(model.getImageUrl()).centerCrop().into(iv_icon);
                tv_title.setText(model.getTitle());
                tv_description.setText(model.getDescription());
                btn_ad.setText(model.isApp() ? "立即下载" : "查看详情");
                // TTFeedAd content gets its click through the layout's own listener. Other origins
                // send popup clicks to the close listener and move the ad click onto the list item
                // view.
                if (model.getOrigin() instanceof TTFeedAd) {
                    popupView.setOnMyClickListener(new NativeAdClickListener(this, model));
                } else {
                    popupView.setOnClickListener(adClickListener);
                    tv_description.setOnClickListener(adClickListener);
                    btn_ad.setOnClickListener(adClickListener);
                    view.setOnClickListener(new NativeAdViewClickListener(this, model));
                }
                model.onDisplay(popupView);
            } else {
                // For ad_key 101 the entity's adObj must be a TTDrawFeedAd, or the cast throws.
                TTDrawFeedAd ttDrawFeedAd = (TTDrawFeedAd) entity.adObj;
                Glide.with(this).load(ttDrawFeedAd.getIcon().getImageUrl()).centerCrop().into(iv_icon);
                tv_title.setText(ttDrawFeedAd.getTitle());
                tv_description.setText(ttDrawFeedAd.getDescription());
                btn_ad.setText(ttDrawFeedAd.getButtonText());
                popupView.setOnClickListener(adClickListener);
                tv_description.setOnClickListener(adClickListener);
                btn_ad.setOnClickListener(adClickListener);
            }
        }
        // Lines up the popup's left edge with the view and its 150 dp bottom with the view's
        // bottom. For example, with top 200, height 1800 and 150 dp equal to 450 px, y = 200 - 450
        // + 1800 = 1550.
        adPopupX = location[0];
        adPopupY = location[1] - ScreenSizeUtils.dp2px(baseActivity, 150) + view.getMeasuredHeight();
        adPopup.setAnimationStyle(R.style.pop_animation);
        adPopup.showAtLocation(view, 0, adPopupX, adPopupY);
    }

    /**
     * Returns -1 when the adapter is null or when any exception is thrown, such as a null recycler
     * view or a layout manager that is not linear.
     */
    private int getFirstVisiblePosition(RecyclerView recyclerView) {
        if (adapter == null) {
            return -1;
        }
        try {
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } catch (Exception e2) {
            Logger.error(TAG, e2.getMessage());
            return -1;
        }
    }

    /**
     * Needs a current user, whose id is captured before the request. The JSON entity carries the
     * time in seconds, while the outer timestamp is in milliseconds.
     */
    private void reportRewardVideo(final RewardTimerView rewardTimerView, VideoEntity videoEntity) {
        if (TaoApplication.getInstance().getCurrentUser() == null) {
            return;
        }

        final String tid = TaoApplication.getInstance().getCurrentUser().user_id;
        NewsReadFlagEntity newsReadFlagEntity = new NewsReadFlagEntity(videoEntity.id, "",
                "4", String.valueOf(System.currentTimeMillis() / 1000), "20");

        Map<String, String> temp = new HashMap<>();
        temp.put("token", TaoApplication.getInstance().getToken());
        temp.put("data_info", ParamUtils.toJson(newsReadFlagEntity));
        temp.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String params = ParamUtils.buildQueryString(temp);
        // RewardSubscriber gets the timer, the entity and the captured user id to handle the
        // main-thread response.
        ApiClient.getInstance(context).api.postReadReport(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardSubscriber(this, rewardTimerView, videoEntity, tid));
    }

    @Override
    public void onVideoCollected(VideoEntity videoEntity) {
        // A new dialog replaces the field each time, so onInvisible dismisses the latest one. The
        // title is passed as both the first and second share argument.
        shareDialog = new ShareDialog(baseActivity);
        shareDialog.setShareListener(shareListener);
        shareDialog.setShareInfo(videoEntity.getTitle(),
                videoEntity.getTitle(), videoEntity.getLink(), videoEntity.getCover());
        shareDialog.show();
        MobclickAgent.onEvent(context, "xiaoshipinxiangqingdianjifenxiang");
    }

    @Override
    public void onLoginRequired(VideoEntity videoEntity) {
        //用户未登录执行点赞
        if (!TaoApplication.getInstance().hasToken()) {
            likeAfterLogin = true;
            pendingLikeVideo = videoEntity;
            openActivity(WChatLoginActivity.class);
        }
    }

    /**
     * Restarts only a video holder at the first visible position. Ad holders, and an empty list
     * (-1), are left alone.
     */
    private void refreshVisibleVideo() {
        int visiblePosition = getFirstVisiblePosition(recyclerView);
        if (visiblePosition == -1) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(visiblePosition);
        if (holder instanceof SmallVideoAdapter.VideoViewHolder) {
            SmallVideoAdapter.VideoViewHolder viewHolder = (SmallVideoAdapter.VideoViewHolder) holder;
            if (holder != null) {
                viewHolder.videoView.startVideo();
            }
        }
    }

    @Override
    public void onProgressChanged(float scale) {
        // Storing the scale in the application lets setupRewardTimer and onPositionChanged restore
        // the same progress on later pages.
        TaoApplication.getInstance().setScale(scale);
    }

}
