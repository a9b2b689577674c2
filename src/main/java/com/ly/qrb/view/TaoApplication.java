package com.ly.qrb.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.calroza.tqgamesdk.TQGameSDK;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.receiver.ScreenLockReceiver;
import com.sdk.searchsdk.DKSearch;
import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.manager.AdViewSplashManager;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdManager;
import app.callback.DoneCallback;
import app.application.AccessKeyObserver;
import app.application.AppLifecycleCallbacks;
import app.application.ConfigChangeCallback;
import app.application.DeviceCountObserver;
import app.application.DeviceIdSubscriber;
import app.application.InitSettingSubscriber;
import app.application.InviteShareSubscriber;
import app.application.LoginObserver;
import app.application.PushClickHandler;
import app.application.PushRegisterCallback;
import app.application.RewardObserver;
import app.channel.ChannelUtils;
import app.dao.DaoMaster;
import app.dao.DaoSession;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.ConfigStore;
import app.util.DateUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The app's Application (android:name in the manifest): keeps the running instance and opens the
 * greenDAO session that ConfigStore works through, registers the start-up helpers, and holds the
 * signed-in user, the server clock, the switches, the invite and help URLs and the reward progress
 * that the screens share.
 */
public class TaoApplication extends Application {

    public static final String DATABASE_NAME = "qrb.db";

    /** Action of the broadcast sent before the app hands the screen to an ad or a share. */
    public static final String PROCESS_ACTION = "com.ly.qrb.PROCESS";

    public static TaoApplication instance;

    private static DaoSession daoSession;

    private static float scaledDensity;

    // Start-up state kept for AppLifecycleCallbacks and InitSettingSubscriber.
    private long lastPauseTime;
    private long hotStartInterval;
    private int startCount;
    private long startTime;
    private boolean startRequestsSent;
    private WeakReference<Activity> currentActivity;
    // The start's token login and update reward still unanswered, and what waits for them.
    private int startAnswersDue;
    private Runnable afterStartAnswers;
    private final Action0 startAnswered = new Action0() {
        @Override
        public void call() {
            startAnswersDue--;
            runAfterStartAnswers();
        }
    };

    // Server clock: server seconds minus local seconds at the last answer.
    private long serverTimeOffset;

    private UserEntity user;
    private SwitchInfoEntity switchInfo;

    // Reward progress shared by the reading, video and small-video timers (0..1).
    private float readRewardProgress;
    private float videoRewardProgress;
    private float smallVideoProgress;
    private boolean readRewardPending;
    private boolean speedUpActive;
    private boolean floatIconVisible;

    public static TaoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            daoSession = DaoMaster.openSession(context.getApplicationContext(), DATABASE_NAME);
        }
        return daoSession;
    }

    /** The name of the process this code runs in, or null when it cannot be found. */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app.util.CrashHandler.initCrashReport(this, getString(com.ly.qrb.R.string.app_name), ChannelUtils.getChannel(this));
        synchronized (TaoApplication.class) {
            daoSession = DaoMaster.openSession(this, DATABASE_NAME);
        }
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        registerComponentCallbacks(new ConfigChangeCallback(this, this));
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(PROCESS_ACTION);
        registerReceiver(new ScreenLockReceiver(), filter);

        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setNotificationClickHandler(new PushClickHandler(this));
        pushAgent.register(new PushRegisterCallback(this));
    }

    private ApiService api() {
        return ApiClient.getInstance(this).api;
    }

    // ---- start-up state (AppLifecycleCallbacks, InitSettingSubscriber, ConfigChangeCallback) ----

    public static long getLastPauseTime(TaoApplication app) {
        return app.lastPauseTime;
    }

    public static void setLastPauseTime(TaoApplication app, long time) {
        app.lastPauseTime = time;
    }

    public static long getHotStartInterval(TaoApplication app) {
        return app.hotStartInterval;
    }

    public static void setHotStartInterval(TaoApplication app, long interval) {
        app.hotStartInterval = interval;
    }

    /** The time in the background after which the splash shows again: SPLASH_AD_TIME seconds. */
    public static long loadHotStartInterval(TaoApplication app) {
        Object seconds = PrefsHelper.getValue(app, "SPLASH_AD_TIME", 0);
        return Long.parseLong(String.valueOf(seconds)) * 1000L;
    }

    public static void setCurrentActivity(TaoApplication app, Activity activity) {
        app.currentActivity = new WeakReference<Activity>(activity);
    }

    /** Gives the activity the application's current density and font scale. */
    public static void adaptDensity(TaoApplication app, Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        if (scaledDensity > 0) {
            appMetrics.scaledDensity = scaledDensity;
        }
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = appMetrics.density;
        activityMetrics.scaledDensity = appMetrics.scaledDensity;
        activityMetrics.densityDpi = appMetrics.densityDpi;
    }

    public static void setScaledDensity(float density) {
        scaledDensity = density;
    }

    public static void incrementStartCount(TaoApplication app) {
        app.startCount++;
    }

    public static void decrementStartCount(TaoApplication app) {
        app.startCount--;
    }

    public static int getStartCount(TaoApplication app) {
        return app.startCount;
    }

    /** The init settings did not arrive: the next initDataTime asks again. */
    public static void resetInitState(TaoApplication app) {
        app.startTime = 0;
    }

    public static void updateFixedTime(TaoApplication app) {
        app.setFixedTime(app.currentTimeSeconds());
    }

    public static void setStartTime(TaoApplication app, long time) {
        app.startTime = time;
    }

    /**
     * Runs when the first screen starts: asks for the device and log keys, the invite settings
     * and, with a token, refreshes the login and the update reward; the init settings (and with
     * them the server clock) are asked for once a day.
     */
    public void initDataTime() {
        if (!startRequestsSent) {
            startRequestsSent = true;
            api().getDeviceId()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeviceIdSubscriber(this));
            api().getDeviceCount()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeviceCountObserver(this));
            api().getLogToken()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AccessKeyObserver(this));
            refreshUser(null);
            if (hasToken()) {
                Map<String, String> map = new HashMap<>();
                map.put("token", getToken());
                startAnswersDue = 2;
                api().loginByToken(ParamUtils.buildQueryString(map))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(startAnswered)
                        .subscribe(new LoginObserver(this));
                api().getUpgradeReward(ParamUtils.buildQueryString(map))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(startAnswered)
                        .subscribe(new RewardObserver(this));
            }
            runAfterStartAnswers();
        }
        if (startTime > 0 && DateUtils.toDateNumber(startTime / 1000L) == DateUtils.toDateNumber(currentTimeSeconds())) {
            return;
        }
        api().getInitSetting()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitSettingSubscriber(this));
    }

    /**
     * Runs the task now, or once the start's token login and update reward have answered: both
     * change the user's money, so the main screen reads it after them.
     */
    public void afterStartAnswers(Runnable task) {
        afterStartAnswers = task;
        if (startRequestsSent) {
            runAfterStartAnswers();
        }
    }

    private void runAfterStartAnswers() {
        if (startAnswersDue == 0 && afterStartAnswers != null) {
            Runnable task = afterStartAnswers;
            afterStartAnswers = null;
            task.run();
        }
    }

    /** Reloads the invite and share settings; callback (may be null) runs when they are in. */
    public void refreshUser(DoneCallback callback) {
        api().getInviteShareConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteShareSubscriber(this, callback));
    }

    /** Starts the ad SDK (splash and native ads) and the search SDK, once permissions are in. */
    public void initAdSdks() {
        SDKConfiguration configuration = new SDKConfiguration.Builder(this)
                .setInstlControlMode(SDKConfiguration.InstlControlMode.USERCONTROL)
                .setAppKey("YOUR_AD_APP_KEY")
                .build();
        AdViewSplashManager.getInstance(this).init(configuration, "YOUR_SPLASH_AD_ID");
        AdViewNativeManager.getInstance(this).init(configuration, "YOUR_NATIVE_AD_ID");
        AdManager.requestAdSlotInfo(this);
        DKSearch.init(this, "YOUR_SEARCH_APP_ID");
    }

    // ---- server clock ----

    public void setServerTime(long serverSeconds) {
        if (serverSeconds > 0) {
            serverTimeOffset = serverSeconds - System.currentTimeMillis() / 1000L;
        }
    }

    public void setFixedTime(long serverSeconds) {
        setServerTime(serverSeconds);
    }

    public void syncServerTime(long serverSeconds) {
        setServerTime(serverSeconds);
    }

    /** Now, in seconds, by the server's clock. */
    public long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L + serverTimeOffset;
    }

    // ---- user and token ----

    /** The signed-in user (cached from ConfigStore by the stored USER_ID), or null. */
    public UserEntity getCurrentUser() {
        if (user == null) {
            String userId = (String) PrefsHelper.getValue(this, "USER_ID", "");
            if (!TextUtils.isEmpty(userId)) {
                user = ConfigStore.getInstance(this).queryUser(userId);
            }
        }
        return user;
    }

    public UserEntity getUserInfo() {
        return getCurrentUser();
    }

    public UserEntity getUserEntity() {
        return getCurrentUser();
    }

    /** The signed-in user's id, or "" without one. */
    public String getUid() {
        UserEntity current = getCurrentUser();
        return current == null || current.user_id == null ? "" : current.user_id;
    }

    public String getToken() {
        UserEntity current = getCurrentUser();
        return current == null ? null : current.token;
    }

    public String getUserToken() {
        return getToken();
    }

    public String getNickName() {
        UserEntity current = getCurrentUser();
        return current == null ? null : current.nick_name;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLogin() {
        return hasToken();
    }

    public boolean isVisitor() {
        return !hasToken();
    }

    /** Stores the user with its token in the database and makes it the signed-in user. */
    public void saveUserInfo(UserEntity userEntity, String token) {
        if (userEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(token)) {
            userEntity.token = token;
        }
        ConfigStore.getInstance(this).saveUser(userEntity);
        PrefsHelper.putValue(this, "USER_ID", userEntity.user_id);
        user = userEntity;
        TQGameSDK.INSTANCE.loginSucc(userEntity.user_id);
        DKSearch.setUesrId(this, userEntity.user_id);
    }

    public void setUserInfo(UserEntity userEntity, String token) {
        saveUserInfo(userEntity, token);
    }

    public void onLoginFinished() {
        EventBus.getDefault().post(new UserInfoUpdate(hasToken(), "0"));
    }

    public boolean isFormalUser() {
        return (Integer) PrefsHelper.getValue(this, "IS_FORMAL_USER", 0) == 1;
    }

    public void setFormalUser(int isFormalUser) {
        PrefsHelper.putValue(this, "IS_FORMAL_USER", isFormalUser);
    }

    /** A WeChat account already bound elsewhere may be swapped for the phone one by a guest user. */
    public boolean canSwitchToPhone() {
        return !isFormalUser();
    }

    public void setBindState(int state) {
        PrefsHelper.putValue(this, "WX_BIND_STATE", state);
    }

    /** Clearing collections needs a signed-in user. */
    public boolean canProceed() {
        return isLogin();
    }

    public void logout() {
        user = null;
        PrefsHelper.putValue(this, "USER_ID", "");
        PrefsHelper.clearLoginState(this);
        DKSearch.userLogout(this);
        if (TQGameSDK.INSTANCE.getContext() != null) {
            TQGameSDK.INSTANCE.logout();
        }
    }

    /** Signs out and tells the screens that show the user. */
    public void logoutAll() {
        logout();
        EventBus.getDefault().post(new UserInfoUpdate(true, "0"));
    }

    /** The server refused a reward to this account (code 142): it is signed out. */
    public void handleRewardForbidden() {
        logoutAll();
    }

    public void onShareRejected() {
        logoutAll();
    }

    // ---- switches and game groups ----

    public SwitchInfoEntity getSwitchInfo() {
        if (switchInfo == null) {
            switchInfo = ConfigStore.getInstance(this).getSwitchInfo();
        }
        return switchInfo;
    }

    public void setSwitchInfo(SwitchInfoEntity switchInfo) {
        this.switchInfo = switchInfo;
    }

    /** The switches, never null (all off until the init settings arrive). */
    public SwitchInfoEntity getConfig() {
        SwitchInfoEntity info = getSwitchInfo();
        return info == null ? new SwitchInfoEntity() : info;
    }

    /** The device's start count reported by the server; ads show from set levels of it. */
    public int getMaxValue() {
        return intPref("APP_START_COUNT");
    }

    public int getSmallVideoGroup() {
        return intPref("AB_SMALL_VIDEO");
    }

    public int getTaskGameGroup() {
        return intPref("AB_TASKGAME");
    }

    public int getMinigameStyle() {
        return intPref("ab_minigame_style");
    }

    private int intPref(String key) {
        Object value = PrefsHelper.getValue(this, key, 0);
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setSelfUpdateReward(int reward) {
        PrefsHelper.putValue(this, "SELF_UPDATE_REWARD", reward);
    }

    public void refreshChannel() {
        // Without a channel in the manifest it falls back to "ceshi", as WelComeActivity does.
        String channel = ChannelUtils.getChannel(this);
        PrefsHelper.putValue(this, "CHANNEL_NAME", PrefsHelper.getValue(this, "CHANNEL_NAME", TextUtils.isEmpty(channel) ? "ceshi" : channel));
    }

    public void setFloatIconVisible(boolean visible) {
        floatIconVisible = visible;
    }

    // ---- URLs ----

    public String getInviteUrl() {
        return (String) PrefsHelper.getValue(this, "INVITE_URL", "");
    }

    public void setInviteUrl(String url) {
        PrefsHelper.putValue(this, "INVITE_URL", url == null ? "" : url);
    }

    public void saveInviteUrl(String url) {
        setInviteUrl(url);
    }

    public String getInviteAddress() {
        return getInviteUrl();
    }

    public void setInviteAddress(String url) {
        setInviteUrl(url);
    }

    public String getShareUrl() {
        return getInviteUrl();
    }

    public String getInviteRuleUrl() {
        String url = (String) PrefsHelper.getValue(this, "RULE_URL", "");
        return TextUtils.isEmpty(url) ? null : url;
    }

    public void setRuleUrl(String url) {
        PrefsHelper.putValue(this, "RULE_URL", url == null ? "" : url);
    }

    public void saveRuleUrl(String url) {
        setRuleUrl(url);
    }

    public String getHelpUrl() {
        return (String) PrefsHelper.getValue(this, "HELP_URL", "");
    }

    public void setHelpUrl(String url) {
        PrefsHelper.putValue(this, "HELP_URL", url == null ? "" : url);
    }

    public void setCourseUrl(String url) {
        PrefsHelper.putValue(this, "COURSE_URL", url == null ? "" : url);
    }

    public void setNotLoginPopPic(String url) {
        PrefsHelper.putValue(this, "NOTLOGIN_POP_PIC", url == null ? "" : url);
    }

    // ---- reward progress ----

    public float getDensity() {
        return readRewardProgress;
    }

    public void setDensity(float progress) {
        readRewardProgress = progress;
    }

    public void setReadRewardProgress(float progress) {
        readRewardProgress = progress;
    }

    public void saveProgress(float progress) {
        readRewardProgress = progress;
    }

    public void setReadRewardPending(boolean pending) {
        readRewardPending = pending;
    }

    public float getRewardProgress() {
        return videoRewardProgress;
    }

    public void setRewardProgress(float progress) {
        videoRewardProgress = progress;
    }

    public void setVideoRewardProgress(float progress) {
        videoRewardProgress = progress;
    }

    public float getScale() {
        return smallVideoProgress;
    }

    public void setScale(float progress) {
        smallVideoProgress = progress;
    }

    /** Whether the reading speed-up already ran in this process. */
    public boolean isReady() {
        return speedUpActive;
    }

    public void setSpeedUpActive(boolean active) {
        speedUpActive = active;
    }

    // ---- leaving the app for an ad or a share ----

    /**
     * Sent before the screen goes to an ad or a share: ScreenLockReceiver then keeps the
     * hot-start splash from showing when the user comes back.
     */
    public void sendProcessBroadcast() {
        Intent intent = new Intent(PROCESS_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void onShareClicked() {
        sendProcessBroadcast();
    }

    public void prepareShare() {
        sendProcessBroadcast();
    }

    public void onShareStart() {
        sendProcessBroadcast();
    }

    public void clearShareCache() {
        sendProcessBroadcast();
    }
}
