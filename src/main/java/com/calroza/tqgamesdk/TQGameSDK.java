/*
 * Entry point for host apps through INSTANCE. initTQGameSDK stores the app key and application
 * context. Only if all requiredPermissions are granted does it go on to fetch ad config, record
 * the user, prefetch the game list into GameManager's cache, and start analytics, the X5 web core
 * and StatSDKService statistics. loginSucc and startTQGameHome log an error and return while
 * context is unset, and startGame passes context to GameManager. saveUserId logs in to the backend
 * only while loggedIn is false, and logout resets that flag.
 */
package com.calroza.tqgamesdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mtjstatsdk.StatSDKService;
import com.calroza.tqgamesdk.api.AdInitializer;
import com.calroza.tqgamesdk.api.SdkApi;
import com.calroza.tqgamesdk.listener.LoginListener;
import com.calroza.tqgamesdk.utils.AnalyticsUtils;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.PermissionUtils;
import com.calroza.tqgamesdk.utils.PrefsUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tortelix.jhsdk.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TQGameSDK {
    public static final String TAG = "TQGameSDK";
    public static final TQGameSDK INSTANCE = new TQGameSDK();
    public String userId;
    public Context context;
    public LoginListener loginListener;
    /**
     * Static so GameManager can read it for the mini-program path; initMtjStatistics also builds
     * the channel name from it.
     */
    public static String appKey;
    /**
     * checkPermissions passes only when every one of these five is granted.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Gates the backend login in saveUserId; set there and cleared only by logout.
     */
    public boolean loggedIn;
    /**
     * Static, so the statistics setup runs at most once per process even if initTQGameSDK is
     * called again.
     */
    public static boolean isInitMtj = false;
    /**
     * Read by GameManager to choose FIRST_TASK_SCORE and appended to the mini-program path;
     * nothing here changes it from 1.
     */
    public static int media_nature = 1;

    public Context getContext() {
        return context;
    }

    public void initTQGameSDK(Application application, String appKey, String userId, LoginListener loginListener) {
        LevelLogUtils.info(TAG, "=============================initTQGameSDK==");
        TQGameSDK.appKey = appKey;
        // context is set before the permission check, so after a failed check later calls pass
        // their null checks but still stop at checkPermissions; loginListener and userId stay
        // unset.
        this.context = application;
        if (!checkPermissions(context)) {
            return;
        }
        this.loginListener = loginListener;
        this.userId = userId;
        new AdInitializer().fetchAdConfig(context);
        // saveUserId writes user_id to prefs before fetchGameList reads it there as the request's
        // userId, but only while loggedIn is false.
        saveUserId(userId);
        GameManager.getInstance(context).fetchGameList();

        AnalyticsUtils.init(application);
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }
        };
        // The callback only logs whether the X5 core loaded; nothing waits for it.
        QbSdk.initX5Environment(context, callback);
        initMtjStatistics(context);
    }

    private void initMtjStatistics(Context context) {
        if (!isInitMtj) {
            isInitMtj = true;
            StatSDKService.setAppChannel(context, "channel_" + appKey, true, "YOUR_MTJ_APP_KEY");
            StatSDKService.setDebugOn(false, "YOUR_MTJ_APP_KEY");
            StatSDKService.setAppVersionName(DeviceUtils.getVersionName(this.context), "YOUR_MTJ_APP_KEY");


            if (!TextUtils.isEmpty(userId)) {
                StatSDKService.onEvent(this.context, "USER_ID", userId, "YOUR_MTJ_APP_KEY");
            }

            String aid = DeviceUtils.getAid(this.context);
            if (!TextUtils.isEmpty(aid)) {
                try {
                    // Non-digits are stripped before parsing, e.g. aid "a1b2c3" gives 123, and 123
                    // % 6 = 3 sends IMEI3. No minus sign survives, so the remainder is 0 to 5. An
                    // aid with no digits, or too many for a long, throws, and the catch skips the
                    // event.
                    long num = Long.parseLong(aid.replaceAll("[^\\d]+", ""));
                    switch ((int) (num % 6)) {
                        case 0:
                            StatSDKService.onEvent(this.context, "IMEI0", "","YOUR_MTJ_APP_KEY");
                            break;
                        case 1:
                            StatSDKService.onEvent(this.context, "IMEI1", "","YOUR_MTJ_APP_KEY");
                            break;
                        case 2:
                            StatSDKService.onEvent(this.context, "IMEI2", "","YOUR_MTJ_APP_KEY");
                            break;
                        case 3:
                            StatSDKService.onEvent(this.context, "IMEI3", "","YOUR_MTJ_APP_KEY");
                            break;
                        case 4:
                            StatSDKService.onEvent(this.context, "IMEI4", "","YOUR_MTJ_APP_KEY");
                            break;
                        case 5:
                            StatSDKService.onEvent(this.context, "IMEI5", "","YOUR_MTJ_APP_KEY");
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Empty ids are ignored. Once loggedIn is true, a new id only updates the field and the
     * USER_ID event; prefs and the backend login wait until logout.
     */
    public void loginSucc(String userId) {
        if (context == null) {
            LevelLogUtils.error(TAG, "未进行初始化");
            return;
        }
        if (!checkPermissions(context)) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        saveUserId(userId);
    }

    public void logout() {
        // Only the stored id and the flag are reset; the userId field keeps the last id.
        PrefsUtils.put(context, "user_id", "");
        loggedIn = false;
    }

    /**
     * true lowers the log level to WARN; false leaves whatever level is set.
     */
    public void setDebug(boolean isDebug) {
        if (isDebug) {
            LevelLogUtils.setLevel(Log.WARN);
        }
    }

    public void startGame(@NonNull String gameId) {
        // Throws IllegalStateException when the game is absent, including before any game list has
        // been cached.
        if (!GameManager.getInstance(context).hasGame(gameId)) {
            throw new IllegalStateException("The game does not exist,please check");
        }
        GameManager.getInstance(context).startGame(context, gameId);
    }

    /**
     * 游戏入口
     *
     * @param userId 用户id
     */
    public void startTQGameHome(String userId) {
        if (context == null) {
            LevelLogUtils.error(TAG, "未进行初始化");
            return;
        }
        if (!checkPermissions(context)) {
            return;
        }

        // An empty userId is ignored by saveUserId, so the intent then carries the previously
        // saved id. NEW_TASK is needed because context is the Application.
        saveUserId(userId);
        Intent intent = new Intent(context, TQGameActivity.class);
        intent.putExtra("userId", this.userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void saveUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
            if (!TextUtils.isEmpty(this.userId)) {
                StatSDKService.onEvent(this.context, "USER_ID", this.userId,"YOUR_MTJ_APP_KEY");
            }
            if (!loggedIn) {
                PrefsUtils.put(context, "user_id", userId);
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                // The null callback means the login result is never observed here.
                SdkApi.getInstance(context).login(params, null);
                loggedIn = true;
            }
        }
    }

    public void jumpToLogin() {
        // Does nothing when no listener was given or initialization stopped at the permission
        // check.
        if (loginListener != null) {
            loginListener.jumpLogin();
        }
    }

    private boolean checkPermissions(Context context) {
        // Only reports missing permissions and logs an error; it does not request them.
        List<String> check = PermissionUtils.checkMorePermissions(context, requiredPermissions);
        if (check.size() == 0) {
            return true;
        }
        LevelLogUtils.error(TAG, "请先申请对应权限");
        return false;
    }

}
