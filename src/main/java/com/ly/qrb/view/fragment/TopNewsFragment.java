/*
 * Hosts the news tab: a status-bar spacer, a search view, a tab indicator bound to a pager of news
 * channel pages, a banner that routes to in-app or web pages, and a time-reward widget with a
 * countdown and an optional ad icon. initView creates the pager and tab adapters and reads the
 * period switch; initData then fills the channels from ConfigStore or a bundled asset, sets up the
 * indicator and registers with EventBus. onResume refreshes switch and banner settings, resets the
 * banner's once-a-day flag and requests the time-reward config. Network requests run on the io
 * scheduler and are delivered on the main thread to observer classes in app.ui.callback, which
 * reach back into this fragment through the public static accessors. The Handler and the
 * timeRewardRunning flag are static, so every instance shares them, and the countdown is stopped
 * when the view is destroyed.
 */
package com.ly.qrb.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.eventbus.NewsJumpEvent;
import com.ly.qrb.model.initsetting.ComeIntoConfig;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.model.timereward.SearchPeriodEntity;
import com.ly.qrb.model.timereward.TimeRewardEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.channel.NewsChannelActivity;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.login.InviteCodeTaskActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.activity.wallet.ChoujiangActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.ly.qrb.view.adapter.news.NewsChannelPagerAdapter;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.ReadRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.TimeRewardAdViewHolder;
import com.ly.qrb.view.dialog.viewholder.TimeRewardHotViewHolder;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment;
import com.ly.qrb.widget.NoScrollViewPager;
import com.sdk.searchsdk.SearchActivity;
import com.sdk.searchsdk.SearchView;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.network.ApiClient;
import app.ui.callback.ActiveRewardSubscriber;
import app.ui.callback.DialogDismissListener;
import app.ui.callback.HotRewardActionListener;
import app.ui.callback.RewardDialogButtonListener;
import app.ui.callback.RewardDialogDismissListener;
import app.ui.callback.TaskInfoSubscriber;
import app.ui.callback.TimeRewardActionListener;
import app.ui.callback.TimeRewardTicker;
import app.ui.callback.TopNewsCategoryToken;
import app.ui.callback.TopNewsClickListener;
import app.ui.callback.TopNewsPageChangeListener;
import app.ui.callback.TopNewsRewardDialogClick;
import app.common.core.ui.callback.TopNewsRewardVideoListener;
import app.ui.callback.TopNewsTabAdapter;
import app.ui.callback.TopNewsTakeRewardObserver;
import app.ui.callback.TopNewsTimeRewardObserver;
import app.dialog.CenteredDialog;
import app.util.AnalyticsLogger;
import app.util.AppNavigator;
import app.util.AssetReader;
import app.util.DateUtils;
import app.util.JsonUtil;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ToastUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.bumptech.glide.Glide;

public class TopNewsFragment extends LazyBaseFragment implements View.OnClickListener {
    /**
     * Request code for the channel-management screen; onActivityResult checks only the result
     * code, not this value.
     */
    public static final int REQUEST_CHANNEL = 0x0001;
    /**
     * Result code that makes onActivityResult reload the channel list from ConfigStore and refresh
     * the tab titles.
     */
    public static final int RESULT_CHANNEL_CHANGED = 0x0002;
    /**
     * Preference key holding the seconds value from app.currentTimeSeconds() at the last daily
     * reset; onResume compares its calendar day with today's.
     */
    public static final String CLICK_TIME_KEY = "CLICK_TIME";
    /**
     * Preference flag set to true when the banner is closed or tapped, and reset to false on the
     * first resume of a new day.
     */
    public static final String IS_CLICK_KEY = "IS_CLICK";
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.mSearchView)
    public SearchView mSearchView;
    @BindView(R.id.tab_navigation)
    public MagicIndicator tabNavigation;
    @BindView(R.id.vp_store)
    public NoScrollViewPager vpStore;
    @BindView(R.id.img_channel_more)
    public ImageView imgChannelMore;
    @BindView(R.id.rl_comeinto_line)
    public RelativeLayout rlComeIntoLine;
    @BindView(R.id.img_comeinto_close)
    public ImageView imgComeIntoClose;
    @BindView(R.id.tv_comeinto_msg)
    public TextView tvComeIntoMsg;
    @BindView(R.id.btn_comeinto_msg)
    public TextView btnComeIntoMsg;
    @BindView(R.id.ll_time_reward)
    public RelativeLayout llTimeReward;
    @BindView(R.id.tv_time_countdown)
    public TextView tvTimeCountdown;
    @BindView(R.id.tv_reward_num)
    public TextView tvRewardNum;
    @BindView(R.id.iv_time_reward_ad)
    public ImageView ivTimeRewardAd;
    @BindView(R.id.rl_magic_indicator_container)
    public RelativeLayout rl_magic_indicator_container;

    /**
     * Created in initView and filled in initData, so it is null until initView has run;
     * onActivityResult checks it for null before use.
     */
    public NewsChannelPagerAdapter channelAdapter;
    /**
     * Static, so one Handler is shared by every instance; each instance removes only its own
     * countdownRunnable from it.
     */
    public static Handler handler = new Handler();
    public ComeIntoConfig comeIntoConfig;
    public List<CategoryEntity> categories;
    /**
     * Countdown tick bound to this fragment; it is posted on the shared handler and removed in
     * loadTimeRewardConfig (when there is no token) and in onDestroyView.
     */
    public Runnable countdownRunnable = new TimeRewardTicker(TopNewsFragment.this);
    /**
     * Built once, on the first showTimeRewardHint call, together with dialogView and
     * readRewardViewHolder, and reused after that.
     */
    public CenteredDialog rewardDialog;
    public View dialogView;
    public ReadRewardViewHolder readRewardViewHolder;
    /**
     * Shared across instances and read through isTimeRewardRunning; it is lowered whenever this
     * fragment removes its tick from the handler.
     */
    public static boolean timeRewardRunning = false;
    public TimeRewardEntity timeRewardEntity;
    /**
     * Copied from switchInfo.period in initView; while true, both the reward layout and the ad
     * icon are kept hidden.
     */
    public boolean isTimeRewardPeriod;
    /**
     * Chooses which of the two widgets updateTimeRewardView shows: the ad icon when true, the
     * reward layout when false.
     */
    public boolean timeRewardAdShown;
    public SwitchInfoEntity switchInfo;
    public CommonNavigatorAdapter navigatorAdapter;
    /**
     * Read and written only through the static accessors; the local clickTime in onResume is a
     * separate value taken from preferences.
     */
    public long clickTime;

    public static Handler getHandler() {
        return handler;
    }

    public static boolean isTimeRewardRunning() {
        return timeRewardRunning;
    }

    public static void setTimeRewardRunning(boolean running) {
        timeRewardRunning = running;
    }

    // Accessors for the listeners and observers in app.ui.callback.
    public static NewsChannelPagerAdapter getChannelAdapter(TopNewsFragment fragment) {
        return fragment.channelAdapter;
    }

    public static long getClickTime(TopNewsFragment fragment) {
        return fragment.clickTime;
    }

    public static void setClickTime(TopNewsFragment fragment, long clickTime) {
        fragment.clickTime = clickTime;
    }

    public static Runnable getCountdownRunnable(TopNewsFragment fragment) {
        return fragment.countdownRunnable;
    }

    public static CenteredDialog getRewardDialog(TopNewsFragment fragment) {
        return fragment.rewardDialog;
    }

    public static void setTimeRewardAdShown(TopNewsFragment fragment, boolean shown) {
        fragment.timeRewardAdShown = shown;
    }

    /**
     * Does more than store a value: it loads the icon and installs the click routing in
     * showTimeRewardAd.
     */
    public static void setTimeRewardAd(TopNewsFragment fragment, SearchPeriodEntity timeRewardAdEntity) {
        fragment.showTimeRewardAd(timeRewardAdEntity);
    }

    public static void loadTimeRewardConfigOf(TopNewsFragment fragment) {
        fragment.loadTimeRewardConfig();
    }

    public static void loadTimeRewardInfoOf(TopNewsFragment fragment) {
        fragment.loadTimeRewardInfo();
    }

    public static void updateTimeRewardViewOf(TopNewsFragment fragment) {
        fragment.updateTimeRewardView();
    }

    public static void showTimeRewardLayout(TopNewsFragment fragment) {
        fragment.showTimeRewardLayout();
    }

    public static void showTimeRewardDialog(TopNewsFragment fragment, String rewardMoney, String channelId, String dialogType) {
        fragment.showTimeRewardDialog(rewardMoney, channelId, dialogType);
    }

    public static void showNeedReadDialogOf(TopNewsFragment fragment, String content) {
        fragment.showNeedReadDialog(content);
    }

    public static void requestIndexReward(TopNewsFragment fragment, IndexRewardViewHolder holder) {
        fragment.requestIndexReward(holder);
    }

    /**
     * Routes a task's channel through openChannelPage.
     */
    public static void jumpToTask(TopNewsFragment fragment, TaskInfoEntity entity) {
        fragment.openChannelPage(entity);
    }

    /**
     * Without a token, resets the widget to its idle "claim" look and stops the countdown.
     * Otherwise it requests the config, and TopNewsTimeRewardObserver handles the response on the
     * main thread.
     */
    private void loadTimeRewardConfig() {
        if (TextUtils.isEmpty(app.getToken())) {
            Logger.debug(TopNewsFragment.class.getName(), "===========getTimeRewardConfig");
            // The entity is cleared and the pending tick removed so the countdown stops; the
            // shared flag is lowered so other code reads the timer as stopped.
            timeRewardEntity = null;
            handler.removeCallbacks(countdownRunnable);
            timeRewardRunning = false;
            tvTimeCountdown.setText("领取");
            tvTimeCountdown.setTextColor(baseActivity.getResources().getColor(R.color.color_FFFF6400));
            tvRewardNum.setBackgroundDrawable(baseActivity.getResources().getDrawable(R.mipmap.bg_reward_cash));
            tvRewardNum.setText("");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // The request runs on the io scheduler and is observed on the main thread because the
        // observer updates views.
        ApiClient.getInstance(baseActivity).api.
                getTimeReward(ParamUtils.buildQueryString(params)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TopNewsTimeRewardObserver(TopNewsFragment.this));
    }

    private void hideTimeRewardAd() {
        ivTimeRewardAd.setVisibility(View.GONE);
    }

    private void hideTimeRewardLayout() {
        llTimeReward.setVisibility(View.GONE);
    }

    /**
     * Needs navigatorAdapter from initView and a vpStore that already has its adapter, so it runs
     * from initData, after initView.
     */
    private void initTabNavigation() {
        //创建自定义的ViewPagerIndicator
        final CommonNavigator navigator = new CommonNavigator(baseActivity);
        navigator.setFollowTouch(true);
        navigator.setSmoothScroll(true);
        navigator.setAdapter(navigatorAdapter);
        tabNavigation.setNavigator(navigator);
        // The page-change listener is added before the bind call below, so it is registered ahead
        // of the indicator's own listener.
        vpStore.addOnPageChangeListener(new TopNewsPageChangeListener(TopNewsFragment.this));
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "8", -1);
        //绑定ViewpagerIndicator和ViewPager
        ViewPagerHelper.bind(tabNavigation, vpStore);
    }

    /**
     * Resolves to one of three states. In a reward period, both widgets are hidden. With no ad
     * shown, showTimeRewardLayout runs. Otherwise the ad icon is shown and the layout hidden. For
     * example, period false and timeRewardAdShown true leaves only ivTimeRewardAd visible.
     */
    private void updateTimeRewardView() {
        if (isTimeRewardPeriod) {
            hideTimeRewardLayout();
            hideTimeRewardAd();
            return;
        }
        if (!timeRewardAdShown) {
            showTimeRewardLayout();
        } else {
            ivTimeRewardAd.setVisibility(View.VISIBLE);
            hideTimeRewardLayout();
        }
    }

    /**
     * Repeats the period check because the static accessor can call it directly, bypassing
     * updateTimeRewardView; showing the layout always hides the ad icon.
     */
    private void showTimeRewardLayout() {
        if (isTimeRewardPeriod) {
            hideTimeRewardLayout();
            hideTimeRewardAd();
            return;
        }
        llTimeReward.setVisibility(View.VISIBLE);
        hideTimeRewardAd();
    }

    /**
     * Shows the loading dialog and requests the reward with the current token. This method never
     * dismisses the dialog; the result goes to TopNewsTakeRewardObserver on the main thread.
     */
    private void loadTimeRewardInfo() {
        baseActivity.showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        ApiClient.getInstance(baseActivity).api.takeReward(ParamUtils.buildQueryString(params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TopNewsTakeRewardObserver(TopNewsFragment.this));
    }

    @Override
    public void initData() {
        // Kind 1 categories are loaded from ConfigStore; if none are stored (null or empty), the
        // list is parsed from the bundled newscategory.json asset.
        categories = ConfigStore.getInstance(context).loadCategoriesOfKindOne(1);
        if (categories == null || categories.size() <= 0) {
            String string = AssetReader.readAssetText(baseActivity, "newscategory.json");
            categories = JsonUtil.fromJson(string, new TopNewsCategoryToken(TopNewsFragment.this));
        }
        // channelAdapter must already exist, which initView guarantees by running first.
        channelAdapter.setData(categories);
        // IS_HIDE_NEWS defaults to 1. A stored 0 pins the pager to page 1, hides the indicator and
        // turns off swiping; any other value shows the indicator and allows swiping.
        int ishidenews = (Integer) PrefsHelper.getValue(baseActivity, "IS_HIDE_NEWS", 1);
        if (ishidenews == 0) {
            vpStore.setCurrentItem(1);
            rl_magic_indicator_container.setVisibility(View.GONE);
            vpStore.setScroll(false);
        } else {
            rl_magic_indicator_container.setVisibility(View.VISIBLE);
            vpStore.setScroll(true);
        }
        tvTimeCountdown.setText("领取");
        tvTimeCountdown.setTextColor(baseActivity.getResources().getColor(R.color.color_8D3800));
        // The check prevents a second registration when initData runs again, since EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTabNavigation();
        // String concatenation turns the stored preference into a String; a non-empty value is
        // parsed as the ad entity and bound to the icon.
        String timeRewardAdSet = PrefsHelper.getValue(context, "TIME_REWARD_AD", "") + "";
        if (!TextUtils.isEmpty(timeRewardAdSet + "")) {
            SearchPeriodEntity timeRewardAdEntity = JsonUtil.fromJson(timeRewardAdSet, SearchPeriodEntity.class);
            showTimeRewardAd(timeRewardAdEntity);
        }
    }

    /**
     * The reward layout gets its click listener in initView instead, together with its adapter
     * setup.
     */
    @Override
    public void initListener() {
        imgChannelMore.setOnClickListener(this);
        rlComeIntoLine.setOnClickListener(this);
        imgComeIntoClose.setOnClickListener(this);
    }

    /**
     * Returns early when there is no token or no current user. Otherwise it shows the loading
     * dialog on the host BaseActivity and requests the task list for TaskInfoSubscriber.
     */
    public void fetchTaskList() {
        if (TextUtils.isEmpty(app.getToken()) || app.getCurrentUser() == null) {
            return;
        }
        ((BaseActivity) getActivity()).showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        ApiClient.getInstance(getActivity()).api.
                getDropTask(ParamUtils.buildQueryString(params)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TaskInfoSubscriber(TopNewsFragment.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. Categories are reloaded from ConfigStore and the
        // navigator adapter is notified so the tab strip rebuilds its titles for the new list.
        if (RESULT_CHANNEL_CHANGED == resultCode) {
            List<CategoryEntity> newsCategories = ConfigStore.getInstance(baseActivity).loadCategoriesOfKindOne(1);
            if (null != channelAdapter) {
                channelAdapter.setData(newsCategories);
                navigatorAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the channel-more button and the banner's body and close button. The reward layout
     * has its own listener, set in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_channel_more:
                // Opens channel management for a result; any changes come back through
                // RESULT_CHANNEL_CHANGED.
                startActivityForResult(new Intent(getActivity(), NewsChannelActivity.class), REQUEST_CHANNEL);
                MobclickAgent.onEvent(context, "xinwenpindao");
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "9", -1);
                break;
            case R.id.img_comeinto_close:
                // Closing marks the banner as clicked for today and hides it without navigating
                // anywhere.
                PrefsHelper.putValue(getContext(), IS_CLICK_KEY, true);
                rlComeIntoLine.setVisibility(View.GONE);
                break;
            case R.id.rl_comeinto_line:
                // A tap also marks the banner as clicked, then routes using the config last read
                // in onResume.
                PrefsHelper.putValue(getContext(), IS_CLICK_KEY, true);
                handleComeIntoJump(comeIntoConfig);
                MobclickAgent.onEvent(getContext(), "shouyexuanfulan");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topnews;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Must run before initData. It creates the pager adapter and navigator adapter that initData
     * and initTabNavigation depend on.
     */
    @Override
    public void initView() {
        // The cast requires the status-bar view's parent to be a LinearLayout; its height is set
        // to the system status bar height so content starts below it.
        LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        statusBarParams.height = ScreenSizeUtils.getStatusBarHeight(baseActivity);
        statusBar.setLayoutParams(statusBarParams);
        // switchInfo is read from the application only if it is not already set; when none is
        // available, isTimeRewardPeriod keeps its default of false.
        if (null == switchInfo) {
            switchInfo = app.getSwitchInfo();
        }
        if (null != switchInfo) {
            isTimeRewardPeriod = switchInfo.period;
            if (isTimeRewardPeriod) {
                hideTimeRewardLayout();
                hideTimeRewardAd();
            }
        }
        llTimeReward.setOnClickListener(new TopNewsClickListener(TopNewsFragment.this));
        channelAdapter = new NewsChannelPagerAdapter(getActivity(), getChildFragmentManager());
        vpStore.setAdapter(channelAdapter);
        // Keeps three pages on each side of the current one alive, so nearby channel pages are not
        // rebuilt on every swipe.
        vpStore.setOffscreenPageLimit(3);
        navigatorAdapter = new TopNewsTabAdapter(TopNewsFragment.this);
    }

    /**
     * Wraps the holder's view in a full-size FrameLayout inside a dialog that cannot be cancelled
     * by back or outside touches, so only the holder's actions (RewardDialogButtonListener) close
     * it. It is shown, and the animation started, only while the activity is not finishing.
     */
    public void showRewardDialog(final int type, final TaskInfoEntity entity) {
        final IndexRewardViewHolder holder = new IndexRewardViewHolder(baseActivity);
        holder.showReward(type, entity);
        FrameLayout rootView = new FrameLayout(getActivity());
        rootView.addView(holder.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Dialog dialog = new Dialog(getActivity(), R.style.MyMenuStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        holder.setActionListener(new RewardDialogButtonListener(TopNewsFragment.this, dialog, holder, entity));
        dialog.setOnDismissListener(new RewardDialogDismissListener(TopNewsFragment.this, holder, rootView));
        if (!getActivity().isFinishing()) {
            dialog.show();
            holder.playAnimation();
        }
    }

    /**
     * Shows the loading dialog and requests the active reward; the holder goes to
     * ActiveRewardSubscriber so the response can update the open dialog.
     */
    private void requestIndexReward(final IndexRewardViewHolder holder) {
        ((BaseActivity) getActivity()).showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        ApiClient.getInstance(getActivity()).api.getActiveReward(ParamUtils.buildQueryString(map)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new ActiveRewardSubscriber(TopNewsFragment.this, holder));

    }

    /**
     * Integer.valueOf throws NumberFormatException for a null or non-numeric channel. Channels 1,
     * 2 and 10 open activities; 3, 4 and 1000 switch MainActivity tabs; anything else does
     * nothing. For example, "4" selects the video tab.
     */
    private void openChannelPage(TaskInfoEntity infoEntity) {
        int channel = Integer.valueOf(infoEntity.channel);
        switch (channel) {
            case 2:
                openActivity(InviteCodeTaskActivity.class);
                break;
            case 1:
                openActivity(InviteFriendsActivity.class);
                break;
            case 10:
                openActivity(CashOutActivity.class);
                break;
            default:
                switch (channel) {
                    case 3:
                        ((MainActivity) context).jumpToTab("头条");
                        break;
                    case 4:
                        ((MainActivity) context).jumpToTab("视频");
                        break;
                    default:
                        switch (channel) {
                            case 1000:
                                ((MainActivity) context).jumpToTab("任务");
                                break;
                        }
                        break;
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With no thread mode given, EventBus delivers the event on the posting thread. The position
     * selects a pager page; the ad icon's channel 4 posts position 1.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(NewsJumpEvent event) {
        if (null != event) {
            vpStore.setCurrentItem(event.position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tick updates views that are being destroyed, so it is removed here and the shared
        // flag is lowered.
        timeRewardRunning = false;
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchView.onResume();
        Logger.debug(TopNewsFragment.class.getName(), "======getTimeRewardConfig");
        // Switch info is refreshed on every resume.
        switchInfo = app.getSwitchInfo();
        // Banner config is parsed from COME_INTO_JSON; an empty value keeps whatever config was
        // parsed on an earlier resume.
        String json = (String) PrefsHelper.getValue(getActivity(), "COME_INTO_JSON", "");
        if (!TextUtils.isEmpty(json)) {
            comeIntoConfig = JsonUtil.fromJson(json, ComeIntoConfig.class);
        }
        // Daily reset. If the stored time falls on a different day from now (including the default
        // 0, which never matches today), IS_CLICK goes back to false and the stored time becomes
        // now.
        long clickTime = (long) PrefsHelper.getValue(getActivity(), CLICK_TIME_KEY, 0l);//如果没有点击过，则默认为0
        if (DateUtils.toDateNumber(app.currentTimeSeconds()) != DateUtils.toDateNumber(clickTime)) {
            PrefsHelper.putValue(getContext(), IS_CLICK_KEY, false);
            PrefsHelper.putValue(getContext(), CLICK_TIME_KEY, app.currentTimeSeconds());
        }
        // The banner is hidden on every resume, and the reward config is reloaded after that.
        rlComeIntoLine.setVisibility(View.GONE);
        loadTimeRewardConfig();
    }

    /**
     * 按配置类型跳转：1-站内页面，2-网页
     */
    public void handleComeIntoJump(ComeIntoConfig config) {
        if (comeIntoConfig == null)
            return;
        try {
            switch (config.type) {
                case 1:
                    if (1 == config.channel_id) {

                    } else {
                        // Every in-app target starts from context with FLAG_ACTIVITY_NEW_TASK;
                        // MainActivity targets carry the tab name in the JUMP_TYPE extra.
                        Intent intent = new Intent();
                        switch (config.channel_id) {
                            case 1:// 首页-头条
                                intent.putExtra("JUMP_TYPE", "头条");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(context, MainActivity.class);
                                context.startActivity(intent);
                                break;
                            case 2:// 首页-视频
                                intent.putExtra("JUMP_TYPE", "视频");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(context, MainActivity.class);
                                context.startActivity(intent);
                                break;
                            case 3:// 首页-我的
                                intent.putExtra("JUMP_TYPE", "我的");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(context, MainActivity.class);
                                context.startActivity(intent);
                                break;
                            case 4:// 功能跳转， 邀请好友
                                intent.setClass(context, InviteFriendsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 5:// 功能跳转，提现
                                intent.setClass(context, CashOutActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 6:// 功能跳转， 排行榜
                                intent.setClass(context, PaiHangActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 7:// 首页-任务
                                intent.putExtra("JUMP_TYPE", "任务");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(context, MainActivity.class);
                                context.startActivity(intent);
                                break;
                            case 8:// 搜索
                                intent.setClass(context, SearchActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 9:// 分享任务
                                intent.setClass(context, ShareTaskActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 10:// 消息中心
                                intent.setClass(context, MessageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 11:
                                // Id 11 goes through AppNavigator instead of an Intent.
                                AppNavigator.getInstance(context).navigate();
                                break;
                            default:
                                // An unknown id shows the upgrade toast instead of navigating.
                                ToastUtils.showLongText(context, "您当前的版本不支持该功能，请升级到最新版本！");
                                break;
                        }
                    }
                    break;
                case 2:
                    Intent intent = new Intent();
                    // is_activity 0 sends the URL in a Bundle to WebViewActivity; any other value
                    // sends it as a plain extra to ActivieActivity. Both use the "URL" key.
                    if (config.is_activity == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", config.url);
                        intent.putExtras(bundle);
                        intent.setClass(context, WebViewActivity.class);
                    } else {
                        intent.putExtra("URL", config.url);
                        intent.setClass(context, ActivieActivity.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                default:
                    ToastUtils.showLongText(context, "您当前的版本不支持该功能，请升级到最新版本！");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle is optional; when given, it carries the TYPE code the login screen receives.
     */
    public void openLoginPage(Bundle bundle) {
        Intent intent = new Intent(context, WChatLoginActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Forwards visibility only to the pager's current page, and only when that page is a
     * LazyBaseLoadMoreFragment; other pages are left alone.
     */
    @Override
    public void dispatchVisibility(boolean isVisible) {
        if (vpStore != null && channelAdapter != null) {
            Fragment fragment = channelAdapter.getCurrentFragment();
            if (fragment instanceof LazyBaseLoadMoreFragment) {
                BaseFragment f = (LazyBaseLoadMoreFragment) fragment;
                if (f != null) {
                    f.dispatchVisibility(isVisible);
                }
            }
        }
    }

    public void showTimeRewardHint(String rewardStr) {
        // The view, holder and dialog are created together on the first call. Later calls only
        // update the title, message and listener, then show the same dialog again.
        if (null == dialogView) {
            dialogView = View.inflate(context, R.layout.dialog_read_reward_hint, null);
            readRewardViewHolder = new ReadRewardViewHolder(context, dialogView);
            rewardDialog = new CenteredDialog(context, dialogView, R.style.custom_dialog, 0.8f);
            rewardDialog.setCancelable(false);
        }
        readRewardViewHolder.showTitle("时段奖励");
        readRewardViewHolder.showMessage(rewardStr);
        readRewardViewHolder.setListener(new DialogDismissListener(TopNewsFragment.this));
        rewardDialog.show();
    }

    /**
     * Logs the popup event, then builds a new non-cancelable dialog on each call. The "hot" type
     * uses the hot layout and HotRewardActionListener; any other value, including null, uses the
     * ad layout and TimeRewardActionListener. The ad is loaded before show, and the close state is
     * set after it.
     */
    private void showTimeRewardDialog(final String rewardMoney, final String channelId, final String dialogType) {
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "8", -1);
        if ("hot".equals(dialogType)) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time_reward_hot, null, false);
            TimeRewardHotViewHolder viewHolder = new TimeRewardHotViewHolder(rootView, getActivity());
            viewHolder.showRewardTitle(String.valueOf(rewardMoney), channelId);
            final CenteredDialog dialog = new CenteredDialog(context, rootView, R.style.custom_dialog, 0.8f);
            dialog.setCancelable(false);
            viewHolder.setListener(new HotRewardActionListener(TopNewsFragment.this, dialog));
            if (!getActivity().isFinishing()) {
                viewHolder.loadRewardAd();
                dialog.show();
                viewHolder.handleCloseState(true);
            }
        } else {
            View rootView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_time_reward_ad, null, false);
            TimeRewardAdViewHolder viewHolder = new TimeRewardAdViewHolder(rootView, baseActivity);
            viewHolder.showRewardTitle(rewardMoney, channelId);
            final CenteredDialog dialog = new CenteredDialog(context, rootView, R.style.custom_dialog, 0.8f);
            dialog.setCancelable(false);
            viewHolder.setListener(new TimeRewardActionListener(TopNewsFragment.this, dialog, viewHolder));
            if (!getActivity().isFinishing()) {
                viewHolder.checkAndShowAd();
                dialog.show();
                viewHolder.setCloseState(true);
            }
        }
    }

    /**
     * Shown only while the activity is not finishing; the confirm button's handler receives the
     * dialog so it can close it.
     */
    private void showNeedReadDialog(String content) {
        if (!baseActivity.isFinishing()) {
            final CommonDialog dialog = new CommonDialog(baseActivity);
            dialog.setTitleText(getResources().getString(R.string.time_reward_needread_title))
                    .setMessage(content)
                    .setSureButton(getResources().getString(R.string.time_reward_needread), new TopNewsRewardDialogClick(TopNewsFragment.this, dialog))
                    .show();
            AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "9", -1);
        }
    }


    /**
     * Loads the icon with Glide and installs a click handler. redirect_type 1 routes by
     * channel_id, 2 opens the URL the same way as the banner, and anything else shows the upgrade
     * toast. Most in-app cases first require a current user with a token; if that is missing, they
     * open login with a per-case TYPE code.
     */
    private void showTimeRewardAd(SearchPeriodEntity timeRewardAdEntity) {
        Glide.with(context).load(timeRewardAdEntity.icon).into(ivTimeRewardAd);
        ivTimeRewardAd.setOnClickListener((View v) -> {
                MobclickAgent.onEvent(baseContext, "djsdjlhd");
                switch (timeRewardAdEntity.redirect_type) {
                    case 1:// 站内跳转
                        Bundle bundle = new Bundle();
                        switch (timeRewardAdEntity.channel_id) {
                            case 1:// 邀请好友
                                // This case checks only app.getToken(), unlike the later cases,
                                // which check the current user and its token.
                                if (app.getToken() == null) {
                                    bundle.putInt("TYPE", 1);
                                    openLoginPage(bundle);
                                } else {
                                    openActivity(InviteFriendsActivity.class);
                                }
                                break;
                            case 2:// 邀请码任务
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 11);
                                    openLoginPage(bundle);
                                } else {
                                    openActivity(InviteCodeTaskActivity.class);
                                }
                                break;
                            case 3:// 头条
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 14);
                                    openActivity(WChatLoginActivity.class, bundle);
                                } else
                                    ((MainActivity) context).jumpToTab("头条");
                                break;
                            case 4:// 头条-切换频道
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 15);
                                    openActivity(WChatLoginActivity.class, bundle);
                                    // return leaves the click lambda without switching tabs or
                                    // posting the event.
                                    return;
                                }
                                ((MainActivity) context).jumpToTab("头条");
                                // After switching to the headline tab, NewsJumpEvent(1) reaches
                                // onEventMainThread, which moves the pager to page 1.
                                EventBus.getDefault().post(new NewsJumpEvent(1));
                                break;
                            case 5:// 分享二维码
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 12);
                                    openLoginPage(bundle);
                                } else {
                                    openActivity(ShareErCodeActivity.class);
                                }
                                break;
                            case 6:// 金币明细
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 8);
                                    openLoginPage(bundle);
                                } else {
                                    // The coin ledger opens with COST_TYPE "coin" and
                                    // RESULT_CODE_TYPE "TASK_CENTER" extras.
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("COST_TYPE", "coin");
                                    bundle2.putString("RESULT_CODE_TYPE", "TASK_CENTER");
                                    Intent intent2 = new Intent(getContext(), CostDetailActivity.class);
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                }
                                break;
                            case 7:// 搜索
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 13);
                                    openLoginPage(bundle);
                                } else {
                                    startActivity(new Intent(getContext(), SearchActivity.class));
                                }
                                break;
                            case 8:// 分享任务
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 16);
                                    openLoginPage(bundle);
                                } else {
                                    openActivity(ShareTaskActivity.class);
                                }
                                break;
                            case 9:
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 17);
                                    openLoginPage(bundle);
                                } else {
                                    AppNavigator.getInstance(baseActivity).navigate();
                                    TaoApplication.getInstance().sendProcessBroadcast();
                                }
                                break;
                            case 10:// 提现
                                // Cash-out opens without a login check.
                                openActivity(CashOutActivity.class);
                                break;
                            case 12:// 视频
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 14);
                                    openActivity(WChatLoginActivity.class, bundle);
                                    return;
                                }
                                ((MainActivity) context).jumpToTab("视频");
                                break;
                            case 13:
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 14);
                                    openActivity(WChatLoginActivity.class, bundle);
                                    return;
                                }
                                TaoApplication.getInstance().sendProcessBroadcast();
                                // Sends the process broadcast, then plays a reward video; its
                                // callbacks go to TopNewsRewardVideoListener.
                                AdManager.getInstance().showRewardVideo("AD_SLOT_ID", true, baseActivity, new TopNewsRewardVideoListener(TopNewsFragment.this));
                                break;
                            case 14:// 微信登录
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 14);
                                    openActivity(WChatLoginActivity.class, bundle);
                                }
                                break;
                            case 15:// 绑定手机
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 22);
                                    openActivity(WChatLoginActivity.class, bundle);
                                    return;
                                }
                                openActivity(BindMobileActivity.class);
                                break;
                            case 16:
                                // Requests ad slot info without a login check.
                                AdManager.requestAdSlotInfo(context);
                                break;
                            case 18:// 玩赚
                                ((MainActivity) context).jumpToTab("玩赚");
                                break;
                            case 19:// 抽奖
                                if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
                                    bundle.putInt("TYPE", 26);
                                    openActivity(WChatLoginActivity.class, bundle);
                                    return;
                                }
                                openActivity(ChoujiangActivity.class);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2: //外域
                        Intent intent = new Intent();
                        // Same URL routing as the banner's type 2: is_activity 0 goes to
                        // WebViewActivity via a Bundle, anything else to ActivieActivity.
                        if (timeRewardAdEntity.is_activity == 0) {
                            Bundle bun = new Bundle();
                            bun.putString("URL", timeRewardAdEntity.url);
                            intent.putExtras(bun);
                            intent.setClass(context, WebViewActivity.class);
                        } else {
                            intent.putExtra("URL", timeRewardAdEntity.url);
                            intent.setClass(context, ActivieActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    default:
                        ToastUtils.showLongText(context, "您当前的版本不支持该功能，请升级到最新版本！");
                        break;

                }
        });
    }

}
