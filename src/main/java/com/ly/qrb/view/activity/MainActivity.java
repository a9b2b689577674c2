package com.ly.qrb.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calroza.tqgamesdk.TQGameSDK;
import com.ly.qrb.R;
import com.ly.qrb.model.huodong.FloatIconEntity;
import com.ly.qrb.model.huodong.GlobalModalEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.adapter.BottomAdapter;
import com.ly.qrb.view.dialog.viewholder.HuoDongDialogViewHolder;
import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder;
import com.ly.qrb.widget.NoScrollViewPager;
import com.umeng.message.inapp.InAppMessageManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.channel.ChannelUtils;
import app.dialog.CenteredDialog;
import app.dialog.UpdateDialog;
import app.network.ApiClient;
import app.reward.callback.AcceleratorCardSubscriber;
import app.reward.callback.ExitRewardListener;
import app.reward.callback.FloatIconClick;
import app.reward.callback.FloatIconSubscriber;
import app.reward.callback.GlobalModalDialogCallback;
import app.reward.callback.GlobalModalSubscriber;
import app.reward.callback.MainInAppCloseCallback;
import app.reward.callback.MainLoginListener;
import app.reward.callback.MainPageChangeListener;
import app.reward.callback.MainRefreshDismissListener;
import app.reward.callback.MainTabAdapter;
import app.reward.callback.UserInfoSubscriber;
import app.reward.callback.VersionUpdateCallback;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.UrlUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The main screen: five tabs (头条 news, 视频 video, 任务 tasks, 我的 me, 玩赚 games) in a pager under a
 * bottom tab bar. JUMP_TYPE (a tab title) picks the tab, in onCreate and onNewIntent. A cold
 * start (WELCOME) runs the popup chain: version update, reward cash, activity popup, float icon,
 * new-user guide.
 */
public class MainActivity extends BaseActivity {

    public static final String[] TAB_TITLES = {"头条", "视频", "任务", "我的", "玩赚"};

    public NoScrollViewPager vpContent;
    public ImageView ivTabIconGame;
    public MagicIndicator tabNavigation;
    public RelativeLayout rlHdEntry;
    public ImageView imgHdEntry;

    public FloatIconEntity floatIcon;
    /** Set by a cold start from the splash (extra WELCOME): the activity popup may show. */
    public boolean showWelcome;
    public UpdateDialog rewardDialog;
    /** The games tab is open (its time is measured by MainPageChangeListener). */
    public boolean dialogShown;
    /** The video tab is open (its time is measured by MainPageChangeListener). */
    public boolean exitGuardFlag;

    private BottomAdapter pagerAdapter;
    private List<String> tabList;
    private TextView guideTextView;
    private View newsTopView;
    private CenteredDialog popupDialog;
    private long launchTime;
    private long lastResumeTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initView() {
        tabList = Arrays.asList(TAB_TITLES);
        pagerAdapter = new BottomAdapter(getSupportFragmentManager());
        pagerAdapter.setData(tabList);
        vpContent.setScroll(false);
        vpContent.setOffscreenPageLimit(tabList.size());
        vpContent.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new MainTabAdapter(this));
        tabNavigation.setNavigator(navigator);
        vpContent.addOnPageChangeListener(new MainPageChangeListener(this));
        rlHdEntry.setOnClickListener(new FloatIconClick(this));
        TQGameSDK.INSTANCE.initTQGameSDK(getApplication(), "YOUR_TQGAME_APP_KEY", app.getUid(), new MainLoginListener(this));
    }

    @Override
    public void initData() {
        showWelcome = getIntent().getBooleanExtra("WELCOME", false);
        handleJumpType(getIntent());
        loadUserMoney();
        loadDoubleCard();
        if (showWelcome) {
            checkVersion();
        }
        InAppMessageManager.getInstance(this).showCardMessage(this, "main", new MainInAppCloseCallback(this));
        // The status-bar news (NotificationReceiver restarts it after a tap).
        startService(new Intent(this, com.ly.qrb.view.service.KeepLiveService.class));
    }

    /**
     * A signed-in user who has not taken the new-user reward is offered it before leaving;
     * otherwise back leaves as usual.
     */
    @Override
    public void onBackPressed() {
        UserEntity user = app.getCurrentUser();
        if (user == null || !app.hasToken() || user.new_reward_status) {
            super.onBackPressed();
            return;
        }
        NewUserExitRewardViewHolder viewHolder = new NewUserExitRewardViewHolder(this);
        CenteredDialog dialog = new CenteredDialog(this, viewHolder.rootView, R.style.MyDialog);
        viewHolder.setListener(new ExitRewardListener(this, dialog, viewHolder));
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleJumpType(intent);
    }

    private void handleJumpType(Intent intent) {
        String jumpType = intent == null ? null : intent.getStringExtra("JUMP_TYPE");
        if (!TextUtils.isEmpty(jumpType)) {
            jumpToTab(jumpType);
        }
    }

    /** Opens the tab with this title; the games tab opens the game SDK's home, as its tab does. */
    public void jumpToTab(String title) {
        int index = tabList.indexOf(title);
        if (index < 0) {
            return;
        }
        if ("玩赚".equals(title)) {
            TQGameSDK.INSTANCE.startTQGameHome(app.getUid());
            return;
        }
        vpContent.setCurrentItem(index);
    }

    public int getCurrentPage() {
        return vpContent.getCurrentItem();
    }

    /** The news list hands over its top view, where the new-user guide points. */
    public void onGetNewsTop(View view) {
        newsTopView = view;
    }

    // ---- data ----

    private Map<String, String> tokenParams() {
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        return map;
    }

    private void loadUserMoney() {
        if (!app.hasToken()) {
            return;
        }
        ApiClient.getInstance(this).api.getUserMoneyInfo(ParamUtils.buildQueryString(tokenParams()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSubscriber(this));
    }

    private void loadDoubleCard() {
        if (!app.hasToken()) {
            return;
        }
        ApiClient.getInstance(this).api.getDoubleCardInfo(ParamUtils.buildQueryString(tokenParams()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceleratorCardSubscriber(this));
    }

    // ---- the popup chain: version update, reward cash, activity popup, float icon, guide ----

    private void checkVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("bundleid", getPackageName());
        params.put("channel", ChannelUtils.getChannel(this));
        ApiClient.getInstance(this).api.updateVersion(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionUpdateCallback(this));
    }

    /** After the version step: the reward-cash step, then the activity popup. */
    public static void checkRewardCashFromFlag(MainActivity activity, boolean fromDismiss) {
        checkPopupChainFromFlag(activity, fromDismiss);
    }

    /** The activity popup (GlobalModalSubscriber shows it on a cold start, else goes on). */
    public static void checkPopupChainFromFlag(MainActivity activity, boolean fromDismiss) {
        if (activity.isFinishing()) {
            return;
        }
        ApiClient.getInstance(activity).api.getGlobalModal()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GlobalModalSubscriber(activity));
    }

    public static void checkPopupsWithFlags(MainActivity activity, boolean fromDismiss, boolean showGuide) {
        checkFloatIconFromFlag(activity, fromDismiss);
    }

    /** The float icon, then the new-user guide. */
    public static void checkFloatIconFromFlag(MainActivity activity, boolean fromDismiss) {
        if (activity.isFinishing()) {
            return;
        }
        ApiClient.getInstance(activity).api.getFloatIcon()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FloatIconSubscriber(activity));
        triggerTabGuide(activity);
    }

    public static void checkFloatIconDelayedFromFlag(final MainActivity activity, final boolean fromDismiss) {
        activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkFloatIconFromFlag(activity, fromDismiss);
            }
        }, 500);
    }

    /** The new-user guide: shown once, on the last tab's title. */
    public static void triggerTabGuide(MainActivity activity) {
        showNewUserGuideFor(activity, activity.guideTextView);
    }

    public static void showNewUserGuideFor(MainActivity activity, View view) {
        if (view == null || (Boolean) PrefsHelper.getValue(activity, "NEW_USER_GUIDE_SHOWN", false)) {
            return;
        }
        PrefsHelper.putValue(activity, "NEW_USER_GUIDE_SHOWN", true);
        view.requestFocus();
    }

    /** Shows the activity popup for this entry; closing it goes on to the float icon. */
    public void handleHdDialogEntry(GlobalModalEntity entity) {
        if (isFinishing()) {
            return;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_hd, null);
        HuoDongDialogViewHolder holder = new HuoDongDialogViewHolder(layout);
        holder.loadImage(this, entity.image_url);
        holder.setListener(new GlobalModalDialogCallback(this, entity));
        popupDialog = new CenteredDialog(this, layout, R.style.MyDialog);
        popupDialog.setOnDismissListener(new MainRefreshDismissListener(this));
        popupDialog.show();
        PrefsHelper.putValue(this, "HD_DIALOG_TIME", app.currentTimeSeconds());
    }

    /** Opens what a popup or the float icon points at: a campaign page, an app link or a web page. */
    public void handleJumpAction(int isActivity, int redirectType, int redirectChannel, String url) {
        if (isActivity == 1) {
            Intent intent = new Intent(this, ActivieActivity.class);
            intent.putExtra("URL", url);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(url) && !UrlUtils.handleUrl(url, this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", url);
            startActivity(intent);
        }
    }

    /** The float icon shows when one was loaded, on every tab but the games tab. */
    public void updateHdEntry() {
        boolean games = "玩赚".equals(TAB_TITLES[vpContent.getCurrentItem()]);
        rlHdEntry.setVisibility(floatIcon != null && !games ? View.VISIBLE : View.GONE);
    }

    // ---- statics the helpers use ----

    public static String[] getTabTitles(MainActivity activity) {
        return activity.tabList.toArray(new String[0]);
    }

    public static BottomAdapter getPagerAdapter(MainActivity activity) {
        return activity.pagerAdapter;
    }

    public static List<String> getTabList(MainActivity activity) {
        return activity.tabList;
    }

    public static void setGuideTextView(MainActivity activity, TextView textView) {
        activity.guideTextView = textView;
    }

    public static View getNewsTopView(MainActivity activity) {
        return activity.newsTopView;
    }

    public static CenteredDialog getPopupDialog(MainActivity activity) {
        return activity.popupDialog;
    }

    public static void setLaunchTime(MainActivity activity, long time) {
        activity.launchTime = time;
    }

    public static long getLaunchTime(MainActivity activity) {
        return activity.launchTime;
    }

    public static void setLastResumeTime(MainActivity activity, long time) {
        activity.lastResumeTime = time;
    }

    public static long getLastResumeTime(MainActivity activity) {
        return activity.lastResumeTime;
    }
}
