package com.ly.qrb.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blog.www.guideview.GuideBuilder;
import com.calroza.tqgamesdk.TQGameSDK;
import com.ly.qrb.R;
import com.ly.qrb.model.huodong.FloatIconEntity;
import com.ly.qrb.model.huodong.GlobalModalEntity;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.adapter.BottomAdapter;
import com.ly.qrb.view.dialog.viewholder.HuoDongDialogViewHolder;
import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.NoUserLoginExitViewHolder;
import com.ly.qrb.view.dialog.viewholder.WxOneDialogViewHolder;
import com.ly.qrb.widget.NoScrollViewPager;
import com.umeng.message.inapp.InAppMessageManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.channel.ChannelUtils;
import app.dialog.CenteredDialog;
import app.dialog.NewUserRewardDialog;
import app.dialog.RewardTipDialog;
import app.dialog.SystemNotifyDialog;
import app.dialog.UpdateDialog;
import app.network.ApiClient;
import app.reward.GuideBackgroundView;
import app.reward.TaskGuideAnimConfig;
import app.reward.TaskGuideConfig;
import app.reward.callback.AcceleratorCardSubscriber;
import app.reward.callback.ExitRewardListener;
import app.reward.callback.FloatIconClick;
import app.reward.callback.FloatIconSubscriber;
import app.reward.callback.GlobalModalDialogCallback;
import app.reward.callback.GlobalModalSubscriber;
import app.reward.callback.HotWordRewardPopupListener;
import app.reward.callback.MainDialogDismissListener;
import app.reward.callback.SystemNotifyDialogDismissListener;
import app.reward.callback.NewUserRewardDialogDismissListener;
import app.reward.callback.MainInAppCloseCallback;
import app.reward.callback.MainLoginListener;
import app.reward.callback.MainPageChangeListener;
import app.reward.callback.MainPopupDismissListener;
import app.reward.callback.MainRefreshDismissListener;
import app.reward.callback.MainTabAdapter;
import app.reward.callback.MessageCenterAction;
import app.reward.callback.SearchGuidePopupListener;
import app.reward.callback.UserInfoSubscriber;
import app.reward.callback.VersionUpdateCallback;
import app.reward.callback.WxOneDialogCallback;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.UrlUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The main screen: five tabs (头条 news, 视频 video, 任务 tasks, 我的 me, 玩赚 games) in a pager under a
 * bottom tab bar. JUMP_TYPE (a tab title) picks the tab, in onCreate and onNewIntent. A cold
 * start (WELCOME) runs the popup chain: version update, reward cash or system notice, search
 * popup, activity popup, new-user guide, float icon.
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
        tabList = new ArrayList<>(Arrays.asList(TAB_TITLES));
        // The init settings switch on the novel tab (NovelFragment, at NOVEL_URL).
        if ((Boolean) PrefsHelper.getValue(this, "NOVEL_TAB_DISPLAY", false)) {
            tabList.add(tabList.indexOf("我的"), "小说");
        }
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
        // The money is read after the start's own answers that change it (TaoApplication).
        app.afterStartAnswers(new Runnable() {
            @Override
            public void run() {
                loadUserMoney();
            }
        });
        loadDoubleCard();
        if (showWelcome) {
            checkVersion();
        }
        InAppMessageManager.getInstance(this).showCardMessage(this, "main", new MainInAppCloseCallback(this));
        // The status-bar news (NotificationReceiver restarts it after a tap).
        startService(new Intent(this, com.ly.qrb.view.service.KeepLiveService.class));
    }

    /**
     * A signed-in user who has not taken the new-user reward is offered it before leaving, and
     * one not signed in is offered the sign-in; otherwise back leaves as usual.
     */
    @Override
    public void onBackPressed() {
        UserEntity user = app.getCurrentUser();
        if (user == null || !app.hasToken()) {
            showNoUserLoginExit();
            return;
        }
        if (user.new_reward_status) {
            super.onBackPressed();
            return;
        }
        NewUserExitRewardViewHolder viewHolder = new NewUserExitRewardViewHolder(this);
        CenteredDialog dialog = new CenteredDialog(this, viewHolder.rootView, R.style.MyDialog);
        viewHolder.setListener(new ExitRewardListener(this, dialog, viewHolder));
        dialog.show();
    }

    /** The exit dialog of one not signed in: sign in, or leave. */
    private void showNoUserLoginExit() {
        NoUserLoginExitViewHolder viewHolder = new NoUserLoginExitViewHolder(this);
        final CenteredDialog dialog = new CenteredDialog(this, viewHolder.rootView, R.style.MyDialog);
        viewHolder.setListener(new NoUserLoginExitViewHolder.ActionListener() {
            @Override
            public void onGo() {
                dialog.dismiss();
                openActivity(WChatLoginActivity.class);
            }

            @Override
            public void onLeave() {
                dialog.dismiss();
                finish();
            }
        });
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

    // ---- the popup chain: version, reward cash, search popup, activity popup, guide, float icon ----

    private void checkVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("bundleid", getPackageName());
        params.put("channel", ChannelUtils.getChannel(this));
        ApiClient.getInstance(this).api.updateVersion(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionUpdateCallback(this));
    }

    /**
     * After the version step: a new device's reward cash (kept at sign-in) shows once, and closing
     * it goes on to the guide (NewUserRewardDialogDismissListener); else an unread system notice with its alert
     * on, and closing it goes on to the activity popup; else the search popup.
     */
    public static void checkRewardCashFromFlag(MainActivity activity, boolean fromDismiss) {
        if (activity.isFinishing()) {
            return;
        }
        float rewardCash = (Float) PrefsHelper.getValue(activity, "reward_cash", 0f);
        if (rewardCash > 0) {
            PrefsHelper.putValue(activity, "reward_cash", 0f);
            NewUserRewardDialog dialog = new NewUserRewardDialog(activity, rewardCash);
            dialog.setOnDismissListener(new NewUserRewardDialogDismissListener(activity));
            dialog.show();
            return;
        }
        long sysDialogTime = (Long) PrefsHelper.getValue(activity, "SYS_DIALOG", 0L);
        if ("on".equals(PrefsHelper.getValue(activity, "SYS_DIALOG_ALTER", "off"))
                && sysDialogTime > (Long) PrefsHelper.getValue(activity, "NATIVE_SYS_DIALOG", 0L)) {
            SystemNotifyDialog dialog = new SystemNotifyDialog(activity);
            dialog.setListener(new MessageCenterAction(activity, dialog, sysDialogTime));
            dialog.setOnDismissListener(new SystemNotifyDialogDismissListener(activity));
            dialog.show();
            return;
        }
        checkPopupsWithFlags(activity, fromDismiss, true);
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

    /**
     * The search popup, once for each user while the first-search reward is open: the reward for
     * a first hot-word search when that switch and the sign-in's flag are on, else the guide to
     * the search page. Closing the guide's popup comes back here with showSearchPopup false;
     * without a popup the chain goes on to the activity popup.
     */
    public static void checkPopupsWithFlags(MainActivity activity, boolean fromDismiss, boolean showSearchPopup) {
        if (activity.isFinishing()) {
            return;
        }
        UserEntity user = activity.app.getCurrentUser();
        SwitchInfoEntity switches = activity.app.getSwitchInfo();
        boolean rewardOpen = (Integer) PrefsHelper.getValue(activity, "SEARCH_REWARD_STATUS", 0) == 1;
        boolean hotWord = switches.search_first_popup && (Integer) PrefsHelper.getValue(activity, "SEATCH_REWARD_FLAG", 0) == 1;
        if (showSearchPopup && user != null && rewardOpen && (hotWord || switches.search_guide_popup)
                && !(Boolean) PrefsHelper.getValue(activity, user.user_id + "_search_reward", false)) {
            RewardTipDialog popup = new RewardTipDialog(activity);
            popup.setListener(hotWord ? new HotWordRewardPopupListener(activity, popup, user)
                    : new SearchGuidePopupListener(activity, popup, user));
            popup.show();
            return;
        }
        checkPopupChainFromFlag(activity, fromDismiss);
    }

    /**
     * The new user's guide on the tab first, once (closing it comes back here), then the float
     * icon.
     */
    public static void checkFloatIconFromFlag(MainActivity activity, boolean fromDismiss) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.guideTextView != null && !(Boolean) PrefsHelper.getValue(activity, "NEW_USER_GUIDE_SHOWN", false)) {
            triggerTabGuide(activity);
            return;
        }
        ApiClient.getInstance(activity).api.getFloatIcon()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FloatIconSubscriber(activity));
    }

    public static void checkFloatIconDelayedFromFlag(final MainActivity activity, final boolean fromDismiss) {
        activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkFloatIconFromFlag(activity, fromDismiss);
            }
        }, 500);
    }

    /** The new-user guide on the last tab's title. */
    public static void triggerTabGuide(MainActivity activity) {
        showNewUserGuideFor(activity, activity.guideTextView);
    }

    /**
     * Shows the new-user guide over this view, once: over the news top it goes on to the tab's
     * guide (MainPopupDismissListener); over the tab, with the task centre's tip and hand, it goes
     * on to the float icon (MainDialogDismissListener). A guide already shown goes on at once.
     */
    public static void showNewUserGuideFor(MainActivity activity, View view) {
        boolean tab = view == activity.guideTextView;
        String key = tab ? "NEW_USER_GUIDE_SHOWN" : "NEWS_TOP_GUIDE_SHOWN";
        GuideBuilder.OnVisibilityChangedListener next = tab
                ? new MainDialogDismissListener(activity) : new MainPopupDismissListener(activity);
        if (view == null || (Boolean) PrefsHelper.getValue(activity, key, false)) {
            next.onDismiss();
            return;
        }
        PrefsHelper.putValue(activity, key, true);
        GuideBuilder builder = new GuideBuilder().setTargetView(view)
                .addComponent(new GuideBackgroundView(view.getWidth(), view.getHeight(), view.getHeight() / 2))
                .setOnVisibilityChangedListener(next);
        if (tab) {
            builder.addComponent(new TaskGuideConfig()).addComponent(new TaskGuideAnimConfig());
        }
        builder.show(activity);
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

    /** The WeChat one-yuan popup (UserInfoSubscriber shows it once a day); it leads to WxOneYuanActivity. */
    public void showWxOneDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_wx_one, null);
        CenteredDialog dialog = new CenteredDialog(this, layout, R.style.MyDialog);
        new WxOneDialogViewHolder(layout).setListener(new WxOneDialogCallback(this, dialog));
        dialog.show();
        PrefsHelper.putValue(this, "ONE_DIALOG", app.currentTimeSeconds());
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
        boolean games = "玩赚".equals(tabList.get(vpContent.getCurrentItem()));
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
