/*
 * Runs the splash screen. It first asks for user-agreement consent, then runtime permissions, and
 * only after permissions are granted does initStartup fetch startup data, maybe request a splash
 * ad and start a 4-second timer. Shared flags decide when MainActivity opens: adDisplayed,
 * adClosed and adClicked come from the ad callbacks and onPause/onResume, animationEnded from the
 * timer, and launched stops a second launch. A hot start skips the data loading and finishes
 * without starting MainActivity. Public static helpers expose these flags and private steps to
 * other classes.
 */
package com.ly.qrb.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;
import com.ly.qrb.view.dialog.viewholder.UserAgreementWindowHolder;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.interfaces.AdViewSplashListener;
import com.tortelix.jhsdk.manager.AdViewSplashManager;

import unidentified.statistics.StatisticsSdk;
import app.network.ApiClient;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ExitHelper;
import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.reward.callback.WelcomeAnimationListener;
import app.reward.callback.UserInfoObserver;
import app.reward.callback.SearchRewardStatusObserver;
import app.reward.callback.AdRedPacketSettingObserver;
import app.reward.callback.CategoryListObserver;
import app.reward.callback.VideoCategoryObserver;
import app.reward.callback.WelcomePermissionGrantedListener;
import app.reward.callback.WelcomePermissionListener;
import app.reward.callback.ExitAppClickListener;
import app.dialog.DialogQueue;
import app.channel.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class WelComeActivity extends BaseActivity implements AdViewSplashListener {
    @BindView(R.id.rl_splash)
    public RelativeLayout rlSplash;
    @BindView(R.id.wel_head)
    public ImageView imgHead;
    @BindView(R.id.img_kp_footer)
    public ImageView imgKpFooter;
    //所需动态权限列表
    public String[] requiredPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Request code passed to ExitHelper.requestPermissions and matched in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    public static final int REQUEST_PERMISSIONS = 2;
    /**
     * Set when the splash ad closes or when the app pauses after an ad click; openMainIfAdClosed
     * acts only while this is true, and onDestroy resets it.
     */
    public boolean adClosed = false;
    /**
     * True once an ad is received or displayed, and false again if it fails; goNext uses it to
     * choose between opening the main screen now or waiting for the ad to close.
     */
    public boolean adDisplayed = false;
    /**
     * Set by openMainActivity so that any later goNext call returns at once.
     */
    public boolean launched = false;
    /**
     * Read from the HOT_START extra in initStartup.
     */
    public boolean hotStart = false;
    /**
     * Set by onAdClick; the next onPause clears it and sets adClosed, so the following onResume
     * opens the main screen.
     */
    public boolean adClicked = false;
    /** Set when the 4 s splash timer has ended, so goNext runs once. */
    public boolean animationEnded = false;

    private void openMainActivity() {
        // On a hot start no MainActivity is started, and the splash only finishes.
        if (!hotStart) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("WELCOME", true);
            startActivity(intent);
        }
        finish();

        launched = true;
    }

    private void openMainIfAdClosed() {
        if (adClosed) {
            openMainActivity();
        }
    }

    /**
     * 广告弹窗
     */
    private void loadAdSetting() {
        // The request is subscribed on the io scheduler, and its result is delivered on the main
        // thread to AdRedPacketSettingObserver.
        ApiClient.getInstance(this).api.getRedEnvelopProb()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AdRedPacketSettingObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 从后台被带到前台时直接结束
            finish();
        }
    }

    /**
     * 请求动态权限
     */
    private void requestPermissions() {
        // Uses REQUEST_PERMISSIONS as the request code, the value onRequestPermissionsResult
        // checks for.
        ExitHelper.requestPermissions(this, requiredPermissions, REQUEST_PERMISSIONS, new WelcomePermissionGrantedListener(this));
    }

    /**
     * 加载首页红包状态
     */
    private void loadSearchRewardStatus() {
        // Without a stored token nothing is requested; otherwise the token goes out as a query
        // string built from a one-entry map.
        if (!TextUtils.isEmpty(app.getToken())) {
            Map<String, String> map = new HashMap<>();
            map.put("token", app.getToken());
            ApiClient.getInstance(this).api.getSearchRewardStatus(ParamUtils.buildQueryString(map))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SearchRewardStatusObserver(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Only the permission names are passed on to ExitHelper, not grantResults.
                ExitHelper.handlePermissionResult(this, permissions, new WelcomePermissionListener(this));
                break;
        }
    }

    /**
     * 完成强制开启动态权限
     */
    private void showPermissionDialog() {
        // The negative button has no listener, so it only closes the dialog; only the positive
        // button goes to ExitAppClickListener.
        new AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new ExitAppClickListener(this))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 查看用户协议
     */
    private void showUserAgreement() {
        // The agreement dialog cannot be cancelled, so the user has to choose agree or disagree.
        DialogQueue.getOrCreateInstance().showOrQueue(new DialogQueue.DialogBuilder(this)
                .setCancelable(false)
                .setDimBackground(false)
                .show(new UserAgreementWindowHolder(this), isAgree -> {
                    if (isAgree) {
                        // Consent is stored before permissions are requested, so checkAgreement
                        // skips this dialog on every later launch.
                        PrefsHelper.putValue(activity, "isAgreement", true);
                        requestPermissions();// 申请动态权限
                    } else {
                        showDisagreeDialog();
                    }
                    return true;
                }), false);
    }

    /**
     * 拉取用户信息
     */
    private void loadUserInfo() {
        String token = app.getToken();
        // A missing or empty token ends the method without any request.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        ApiClient.getInstance(this).api.loginByToken(ParamUtils.buildQueryString(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UserInfoObserver(this));
    }

    /**
     * 显示不同意的提示
     */
    private void showDisagreeDialog() {
        // No new dialog is queued for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("content", "如果您不同意" + "\n" + "我们可能无法为您提供服务");
        map.put("cancel_text", "不同意");
        map.put("confirm_text", "再次查看");

        DialogQueue.getOrCreateInstance().showOrQueue(new DialogQueue.DialogBuilder(this)
                .setCancelable(false)
                .setDimBackground(false)
                .show(new DefaultWindowHolder(this, map, R.layout.popupwindow_default), isAgree -> {
                    // Together the consent dialogs form a loop: disagree leads here, confirm
                    // returns to the agreement, and cancel opens the exit dialog, whose confirm
                    // again shows the agreement.
                    if (isAgree) {
                        showUserAgreement();
                    } else {
                        showExitDialog();
                    }
                    return true;
                }), false);
    }

    /**
     * 显示是否退出 App
     */
    private void showExitDialog() {
        if (isFinishing()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("content", "趣日报致力于为您提供最有价值的服务，您确定要离开吗？");
        map.put("cancel_text", "退出");
        map.put("confirm_text", "再次查看");

        DialogQueue.getOrCreateInstance().showOrQueue(new DialogQueue.DialogBuilder(this)
                .setCancelable(false)
                .setDimBackground(false)
                .show(new DefaultWindowHolder(this, map, R.layout.popupwindow_default), isAgree -> {
                    if (isAgree) {
                        showUserAgreement();
                    } else {
                        // Only this branch in the consent dialogs ends the activity.
                        finish();
                    }
                    return true;
                }), false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so the base key handling does not run for key-down
        // events on this screen.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wel_come;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initView() {
        // Loads a local mipmap resource through Glide with a cross-fade, and uses the same
        // resource as the placeholder while it decodes.
        Glide.with(this).load(Integer.valueOf(R.mipmap.img_kp_foot)).placeholder(R.mipmap.img_kp_foot).transition(DrawableTransitionOptions.withCrossFade()).into(imgKpFooter);
    }

    /**
     * 检查用户协议
     */
    private void checkAgreement() {
        // The stored value is cast to boolean; the default false means a first launch shows the
        // agreement.
        boolean isAgreement = (boolean) PrefsHelper.getValue(this, "isAgreement", false);
        if (isAgreement) {
            requestPermissions();// 申请动态权限
        } else {
            showUserAgreement();
        }
    }

    /**
     * 初始化
     */
    private void initStartup() {
        // With no network only a toast is shown; startup goes on and the requests below are still
        // made.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showLongText(this, "当前网络不给力，请检查网络");
        }
        // hotStart is read before the ad request and the timer start, so the later
        // openMainActivity calls see its value.
        hotStart = getIntent().getBooleanExtra("HOT_START", false);
        if (!hotStart) {
            // The startup event logs 1 on a normal start and 2 on a hot start.
            AnalyticsLogger.getInstance().logEvent(app.getUid(), "startup", 1, "-1", -1);
            // 加载用户信息
            loadUserInfo();
            // 广告弹窗
            loadAdSetting();
            // 初始化
            initChannel();
            // 拉取新闻列表分类
            loadCategoryList();
            // 拉取视频列表分类
            loadVideoCategory();
        } else {
            AnalyticsLogger.getInstance().logEvent(app.getUid(), "startup", 2, "-1", -1);
        }

        // The stored value is read as an Object and parsed through its string form, with 0 as the
        // default.
        int isShow = Integer.parseInt(PrefsHelper.getValue(TaoApplication.getInstance(), "SPLASH_AD_IS_SHOW", 0).toString());
        // A splash ad is requested only when getMaxValue is at least 4 and the stored flag equals
        // 1. For example, values 3 and 1 request none, so adDisplayed stays false and goNext opens
        // the main screen as soon as the timer ends.
        if (TaoApplication.getInstance().getMaxValue() >= 4 && isShow == 1) {
            AdViewSplashManager.getInstance(this)
                    .requestAd(this, "YOUR_SPLASH_AD_ID", MainActivity.class, (RelativeLayout) findViewById(R.id.rl_splash), this);
        }

        // Animating alpha from 1 to 1 changes nothing visible; the animator serves only as a 4000
        // ms timer whose listener reacts to its end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlSplash, "alpha", 1f, 1f);
        animator.setDuration(4000);
        animator.addListener(new WelcomeAnimationListener(this));
        animator.start();
    }

    public void loadCategoryList() {
        ApiClient.getInstance(activity).api.getNewsCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryListObserver(this));
    }

    public void loadVideoCategory() {
        ApiClient.getInstance(activity).api.getVideoCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoCategoryObserver(this));
    }

    public void initChannel() {
        String channel = ChannelUtils.getChannel(activity);
        // The statistics SDK starts only when the current process name equals the package name.
        if (TextUtils.equals(getPackageName(), TaoApplication.getProcessName(this))) {
            StatisticsSdk.Config config = new StatisticsSdk.Config();
            config.setAppId("YOUR_APP_ID");
            // An empty channel falls back to a fixed default, and a stored CHANNEL_NAME value, if
            // present, takes priority over both.
            channel = TextUtils.isEmpty(channel) ? "ceshi" : channel;
            config.setChannel((String) PrefsHelper.getValue(activity, "CHANNEL_NAME", channel));
            StatisticsSdk.start(this, config);
        }

    }

    @Override
    public void initData() {
        checkAgreement();
    }

    @Override
    public void onAdRecieved(String key) {
        // A received ad already counts as displayed for goNext, even before onAdDisplay arrives.
        adDisplayed = true;
    }

    @Override
    public void onAdDisplay(String key) {
        adDisplayed = true;
        MobclickAgent.onEvent(activity, "kaipingguanggaodiaplay");
    }

    @Override
    public void onPause() {
        super.onPause();
        // After an ad click, the next pause marks the ad closed and sends the process broadcast,
        // so onResume opens the main screen when the user returns.
        if (adClicked) {
            adClicked = false;
            adClosed = true;
            app.sendProcessBroadcast();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adClosed) {
            openMainIfAdClosed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adClosed = false;
    }

    @Override
    public void onAdClick(String key) {
        Logger.debug(WelComeActivity.class.getName(), "===============onAdClick==");
        adClicked = true;
        MobclickAgent.onEvent(activity, "kaipingguanggaoclick");
    }

    @Override
    public void onAdClose(String key) {
        // The guard ignores a repeated close callback, as well as a close that arrives after
        // onPause has already set adClosed.
        if (!adClosed) {
            adClosed = true;
            Logger.debug(WelComeActivity.class.getName(), "===============onAdClose==");
            openMainIfAdClosed();
        }
    }

    @Override
    public void onAdFailed(String key) {
        adDisplayed = false;
        // If the timer has not ended yet, nothing more happens here.
        if (animationEnded) {
            goNext(this);
        }
    }

    @Override
    public void onAdSplashNotifyCallback(String key, ViewGroup viewGroup, int type, int status) {
    }

    public static boolean isAdDisplayed(WelComeActivity activity) {
        return activity.adDisplayed;
    }

    public static void openMainIfAdClosed(WelComeActivity activity) {
        activity.openMainIfAdClosed();
    }

    /** The user's info is in: the home red-packet status is asked for next. */
    public static void onUserInfoLoaded(WelComeActivity activity) {
        activity.loadSearchRewardStatus();
    }

    public static void onPermissionGranted(WelComeActivity activity) {
        activity.initStartup();
    }

    public static void onPermissionDeniedForever(WelComeActivity activity) {
        activity.showPermissionDialog();
    }

    public static boolean isAnimationEnded(WelComeActivity activity) {
        return activity.animationEnded;
    }

    public static void setAnimationEnded(WelComeActivity activity, boolean animationEnded) {
        activity.animationEnded = animationEnded;
    }

    /**
     * The splash timer has ended: without a splash ad on screen the main screen opens now;
     * a shown ad opens it when it closes (onAdClose).
     */
    public static void goNext(WelComeActivity activity) {
        // Returns once the main screen has been opened, so the timer end and the ad callbacks
        // cannot launch it twice.
        if (activity.launched) {
            return;
        }
        // If the ad is still open when the timer ends, openMainIfAdClosed does nothing, and the
        // launch happens later in onAdClose.
        if (!activity.adDisplayed) {
            activity.openMainActivity();
        } else {
            activity.openMainIfAdClosed();
        }
    }

    public static boolean setAdClosed(WelComeActivity activity, boolean adClosed) {
        // Returns the same value it was given.
        activity.adClosed = adClosed;
        return adClosed;
    }
}
