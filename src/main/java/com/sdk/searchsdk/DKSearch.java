/*
 * Static entry point of a search SDK that holds the server settings, a reward countdown, the
 * device location and values kept in preferences. init saves the app id, then requestInit fetches
 * the settings asynchronously and stores them in setting, saves the reward counts and logo flag,
 * may reload hot words and may start the countdown; requestLocation runs alongside it. setUesrId
 * saves a user id and calls requestBaseInfo, which overwrites the app fields of setting, so that
 * call expects the init response to have arrived first. The getters read the shared static setting
 * and return null, "", 0 or false while it is unset. The countdown runs on handler and notifies
 * rewardListeners each time remainingSeconds reaches zero.
 */
package com.sdk.searchsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.searchsdk.entity.AppSettingEntity;
import com.sdk.searchsdk.entity.BaseEntity;
import com.sdk.searchsdk.entity.BaseSettingEntity;
import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.entity.PlatformEntity;
import com.sdk.searchsdk.entity.RewardSettingEntity;
import com.sdk.searchsdk.interfaces.KeyWordCallback;
import com.sdk.searchsdk.interfaces.NativePagerCallBack;
import com.sdk.searchsdk.interfaces.RewardCountListener;
import com.sdk.searchsdk.location.LocationConfig;
import com.sdk.searchsdk.location.LocationHelper;
import com.sdk.searchsdk.request.KeyWordLoadTask;
import com.sdk.searchsdk.request.KeyWordSaveTask;
import com.sdk.searchsdk.request.KeyWordSearchTask;
import com.sdk.searchsdk.request.RequestEntity;
import com.sdk.searchsdk.utils.DeviceInfo;
import com.sdk.searchsdk.utils.HttpUtils;
import com.sdk.searchsdk.utils.KeywordDao;
import com.sdk.searchsdk.utils.ObjectFieldMapper;
import com.sdk.searchsdk.utils.PreferenceUtils;
import com.sdk.searchsdk.utils.SdkLogger;
import com.sdk.searchsdk.utils.SearchJsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class DKSearch {

    /**
     * Filled by the requestInit callback and cleared by onDestory; requestBaseInfo changes its app
     * and base fields in place.
     */
    public static BaseSettingEntity setting;

    public static NativePagerCallBack nativePagerCallBack;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that initializes this
     * class, so countdownTask runs on that thread.
     */
    public static Handler handler = new Handler();

    /**
     * Seconds left before the reward listeners are next notified; a value of -1 makes
     * countdownTask stop itself on its next tick.
     */
    public static long remainingSeconds;

    /**
     * Listeners are only ever added, never removed, so each one stays registered for the life of
     * the process.
     */
    public static List<RewardCountListener> rewardListeners = new ArrayList<>();

    /**
     * Guards startCountdown so the task is not posted twice; it holds the result of handler.post.
     */
    public static boolean timerPosted = false;

    /**
     * Built on the first requestLocation call that has a location permission; later calls restart
     * the same helper.
     */
    public static LocationHelper locationHelper;

    /**
     * One tick per second; the first tick runs as soon as startCountdown posts it.
     */
    public static Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // The task reposts itself before checking anything, so the tick continues unless the
            // -1 branch removes this post.
            getHandler().postDelayed(this, 1000);
            if (getRemainingSeconds() == -1) {
                // Removes the callback that was just posted above, which ends the loop.
                getHandler().removeCallbacks(getCountdownTask());  // 停止倒计时任务
                setTimerPosted(false);
                return;
            }
            // Trace from 2: the first tick moves 2 to 1, the second moves 1 to 0, and the third
            // resets the value to 3600, notifies the listeners and decrements it to 3599. After
            // that first wrap, the period between notifications is one hour.
            if (getRemainingSeconds() == 0) {
                setRemainingSeconds(3600);// 重置倒计时时间
                if (getRewardListeners() != null && getRewardListeners().size() > 0) {
                    // The cast is needed because getRewardListeners returns a raw List.
                    for (RewardCountListener listener : (List<RewardCountListener>) getRewardListeners()) {
                        listener.updateRewardCount();
                    }
                }
            }
            setRemainingSeconds(getRemainingSeconds() - 1);
        }
    };

    /**
     * Duplicates are detected with contains, which compares using equals.
     */
    public static void addRewardListener(RewardCountListener listener) {
        if (!rewardListeners.contains(listener)) {
            rewardListeners.add(listener);
        }
    }

    public static BaseSettingEntity setSetting(BaseSettingEntity setting) {
        DKSearch.setting = setting;
        return setting;
    }

    //设置倒计时  处理奖励相关准备工作
    public static void requestInit(final Context context, String pid) {
        HttpUtils.setUserAgent(DeviceInfo.getUserAgent(context));
        RequestEntity requestEntity = new RequestEntity(context);
        Map<String, Object> params = ObjectFieldMapper.objectToMap(requestEntity);
        params.put("pid", pid);
        params.put("userid",PreferenceUtils.getPreference(context, "USER_ID", "0"));
        try {
            HttpUtils.getAsync(System.getProperty("qrb.server") + "/searchsdk/v3/init/", params, new HttpUtils.HttpCallback() {
                @Override
                public void onResult(String result) {
                    // An empty response leaves the previous setting and the stored counts
                    // unchanged.
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    //json解析获取实体类
                     BaseEntity entity = SearchJsonParser.parseBaseSettingResponse(result);
                    // Any code other than 0 is ignored, so the earlier setting stays in place.
                    if (entity.code == 0) {
                        setSetting((BaseSettingEntity) entity.data);
                        //保存请求返回的奖励次数
                        saveInt(context,"REWARD_COUNT_SERIVCE" ,getSetting().base.rewardTimes);
                        // When app is missing, only the service reward count is saved; the
                        // remaining count, logo flag, hot words and countdown are all skipped.
                        if (getSetting().app != null) {
                            //保存剩余的奖励次数
                            saveInt(context,"REWARD_COUNT",getSetting().base.remainderTimes);
                            //保存是否显示水印
                            int isShowLogo = getSetting().app.isShowLogo;
                            DKSearch.setLogoShown(context,isShowLogo);

                            String appHotWordsVersion = getSetting().app.appHotWordsVersion;
                            String lastRequestAppWordsVerison = getSavedString(context,"APP_WORDS_VERISON");
                            int count = KeywordDao.getInstance(context).countKeywords();
                            SdkLogger.logInfo("DKSearch", "APP热词数量为：" + count);
                            // Reloads when both versions are non-empty and differ, or when no
                            // keywords are stored. Example: server "5" and saved "4" reloads; a
                            // saved "" with stored words does not. This method does not save the
                            // new version itself.
                            if (((!TextUtils.isEmpty(appHotWordsVersion) && !TextUtils.isEmpty(lastRequestAppWordsVerison) && !appHotWordsVersion
                                    .equals(lastRequestAppWordsVerison)))|| count <= 0) {
                                //重新拉取APP热词
                                SearchApi.getInstance().fetchHotWords(context, "app");
                            }
                            //保存倒计时信息
                            DKSearch.setCountdownTime(
                                    (long) ((BaseSettingEntity) entity.data).base.countdownTime);

                            // A zero or negative time is still stored above, but it does not start
                            // the timer; -1 stops a timer that is already running.
                            if (((BaseSettingEntity) entity.data).base.countdownTime > 0) {
                                DKSearch.startCountdown();
                            }

                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or sending the request is only printed, and the first-run
            // block below still runs.
            e.printStackTrace();
        }

        // The default true makes this branch run only on the first call ever on this install,
        // since the flag is cleared at once.
        boolean isFirstRegistSdk = (Boolean) PreferenceUtils.getPreference(context, "IS_FIRST_REGIST_SDK", true);
        if (isFirstRegistSdk) {
            PreferenceUtils.putPreference(context,  "IS_FIRST_REGIST_SDK", false);
            SearchApi.getInstance().fetchHotWords(context, "app");
        }
    }

    /**
     * Both the global ad switch and the result-page switch must equal 1.
     */
    public static boolean isResultPageAdEnabled() {
        if (setting == null || setting.app == null) {
            return false;
        }

        AppSettingEntity appSetting = setting.app;
        if (appSetting.isOpenAd == 1 && appSetting.isShowResultPageAd == 1) {
            return true;
        }
        return false;
    }

    public static boolean isHotPageAdEnabled() {
        if (setting == null || setting.app == null) {
            return false;
        }

        AppSettingEntity appSetting = setting.app;
        // The hot-page check mirrors the result-page one, using isShowHotPageAd.
        if (appSetting.isOpenAd == 1 && appSetting.isShowHotPageAd == 1) {
            return true;
        }
        return false;
    }


    /**
     * A null or empty channel is ignored, so any channel saved earlier is kept.
     */
    public static void setChannel(Context context, String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        PreferenceUtils.putPreference(context,  "APP_CHANNEL", channel);

    }

    public static String getDailyLimitIntro() {
        if (setting == null) {
            return null;
        }
        return setting.app.dailyLimitIntro;
    }

    public static String getSearchBarIcon() {
        if (setting == null) {
            return null;
        }
        return setting.sdkSearchBarWords.icon;
    }

    public static String getSearchBarNoRewardsLeftIcon() {
        if (setting == null) {
            return null;
        }
        return setting.sdkSearchBarWords.icon2;
    }


    /**
     * Returns "" rather than null before the settings arrive.
     */
    public static String getPid() {
        if (setting == null || setting.app == null) {
            return "";
        }
        return setting.app.pid;
    }

    public static String getAsid() {
        if (setting == null || setting.app == null) {
            return "";
        }
        return setting.app.asid;
    }

    //分配搜索平台
    public static PlatformEntity getPlatform() {
        // Passing true bypasses def_platform, so the result always comes from the weighted list.
        return pickPlatform(true);
    }


    /**
     * The app id is saved before requestInit so that requestBaseInfo can later read it through
     * getAppId; an empty id stops everything here.
     */
    public static void init(final Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        PreferenceUtils.putPreference(context, "APP_ID", appId);
        requestInit(context, appId);
        requestLocation(context);
    }

    /**
     * Stops the countdown and drops the settings; remainingSeconds, the listeners and the location
     * helper are kept.
     */
    public static void onDestory() {
        timerPosted = false;
        if (handler != null && countdownTask != null) {
            timerPosted = false;
            handler.removeCallbacks(countdownTask);
        }
        setting = null;
    }

    public static KeyWordEntity getSearchBarKeyWord() {
        if (setting == null) {
            return null;
        }

        // Returns null when the search bar list is null or empty.
        return pickWeightedKeyWord(setting.sdkSearchBarWords.words);
    }

    public static NativePagerCallBack getNativePagerCallBack() {
        return nativePagerCallBack;
    }

    public static void setNativePagerCallBack(NativePagerCallBack nativePagerCallBack) {
        DKSearch.nativePagerCallBack = nativePagerCallBack;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Returns "" here while the other reward-tip getters return null.
     */
    public static String getRewardIntro() {
        if (setting == null) {
            return "";
        }
        return setting.rewardTips.intro;
    }

    public static String getRewardRule() {
        if (setting == null) {
            return null;
        }

        return setting.rewardTips.rule;
    }

    public static String getRewardEnablePic() {
        if (setting == null) {
            return null;
        }

        return setting.rewardTips.enablePic;
    }

    /**
     * Stored as an int under the key that isLogoShown reads.
     */
    public static void setLogoShown(Context context,int isShowLogo) {
        PreferenceUtils.putPreference(context,  "isShowLogo", isShowLogo);
    }

    /**
     * REWARD_COUNT falls back to REWARD_COUNT_SERIVCE, which falls back to 0. Example: if only the
     * service count 5 was saved, the result is 5. The fallback lookup is evaluated even when the
     * key exists.
     */
    public static int getRewardCount(Context context,String countKey) {
        if (countKey.equals("REWARD_COUNT")) {
            return (int) PreferenceUtils.getPreference(context,  countKey,getRewardCount(context,"REWARD_COUNT_SERIVCE"));
        }
        return (int) PreferenceUtils.getPreference(context,  countKey, 0);
    }

    /**
     * Weighted pick by pr. The add comes before the check, so an entry is chosen when the sum of
     * the weights up to and including it is greater than the target. Example: pr {2,3,5} gives a
     * total of 10. Targets 0..1 pick the first entry, 2..4 the second and 5..9 the third. If every
     * pr is 0, the target is 0 and the last entry is returned.
     */
    public static KeyWordEntity pickWeightedKeyWord(List<KeyWordEntity> weightedKeyWords) {
        if (weightedKeyWords == null || weightedKeyWords.size() == 0) {
            return null;
        }

        int size = weightedKeyWords.size();
        // A single entry is returned whatever its pr is.
        if (size == 1) {
            return weightedKeyWords.get(0);
        }

        int prTotal = 0;
        for (KeyWordEntity keyWordEntity : weightedKeyWords) {
            prTotal += keyWordEntity.pr;
        }

        Random r = new Random();
        // nextInt needs a positive bound, so a total of 0 uses target 0 instead.
        int targetNumber = prTotal > 0 ? r.nextInt(prTotal) : 0;
        int currentPr = 0;
        KeyWordEntity pickedKeyWord = null;

        for (KeyWordEntity keyWordEntity : weightedKeyWords) {
            pickedKeyWord = keyWordEntity;
            currentPr += keyWordEntity.pr;
            if (currentPr > targetNumber) {
                break;
            }
        }
        return pickedKeyWord;
    }

    /**
     * A null or empty value is dropped, so the stored value is kept.
     */
    public static void saveString(Context context,String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        PreferenceUtils.putPreference(context,  key, value);
    }

    public static String getSavedString(Context context,String key) {
        // Whatever is stored is turned into text, and a missing key gives "".
        return String.valueOf(PreferenceUtils.getPreference(context,  key, ""));
    }

    public static void saveInt(Context context, String key, int value) {
        PreferenceUtils.putPreference(context,  key, value);
    }

    /**
     * Does not start or stop the timer; a running countdownTask reads the new value on its next
     * tick.
     */
    public static void setCountdownTime(long countdownTime) {
        remainingSeconds = countdownTime;
    }

    /**
     * The default platform is returned only when it is not skipped and has both a non-empty pid
     * and url. Otherwise the pick is weighted by pr, adding before the compare. Example: pr
     * {2,3,5} gives a total of 10. Targets 0..1 pick the first entry, 2..4 the second and 5..9 the
     * third. An empty list returns null.
     */
    public static PlatformEntity pickPlatform(boolean skpiDefaultPlatform) {
        if (setting == null) {
            return null;
        }
        PlatformEntity pickedPlatform = null;
        if (!skpiDefaultPlatform && setting.def_platform != null && !TextUtils.isEmpty(setting.def_platform.pid) && !TextUtils.isEmpty(setting.def_platform.url)) {
            return setting.def_platform;
        }
        List<PlatformEntity> platforms = setting.platform;
        // A list with one entry is returned whatever its pr is; an empty list skips both loops and
        // gives null.
        int size = platforms.size();
        if (size == 1) {
            return platforms.get(0);
        }
        int prTotal = 0;
        for (PlatformEntity platformEntity : platforms) {
            prTotal += platformEntity.pr;
        }
        Random r = new Random();
        // nextInt needs a positive bound, so a pr total of 0 uses target 0, which picks the first
        // entry with a positive running sum or else the last one.
        int targetNumber = prTotal > 0 ? r.nextInt(prTotal) : 0;
        int currentPr = 0;
        for (PlatformEntity platformEntity : platforms) {
            currentPr += platformEntity.pr;
            pickedPlatform = platformEntity;
            if (currentPr > targetNumber) {
                break;
            }
        }
        return pickedPlatform;
    }
    /**
     * Rewards require isReward equal to 1 and a stored user id that is neither "0" (the logged-out
     * value) nor empty.
     */
    public static boolean isRewardAvailable(Context context) {
        if (setting == null || setting.app == null) {
            return false;
        }
        String userId = (String) PreferenceUtils.getPreference(context, "USER_ID", "0");
        return setting.app.isReward == 1 && !TextUtils.equals("0", userId) && !TextUtils.isEmpty(userId);
    }

    public static String getAppId(Context context) {
        return String.valueOf(PreferenceUtils.getPreference(context, "APP_ID", ""));
    }

    /**
     * Uses the same request fields as requestInit, but pid comes from the saved APP_ID. It copies
     * the returned app fields into setting.app and mirrors countdownTime and remainderTimes into
     * setting.base. Any exception, including one from a null setting, is printed, and the callback
     * is then skipped.
     */
    public static void requestBaseInfo(final Context context, final HttpUtils.HttpCallback callback) {
        try {
            HttpUtils.setUserAgent(DeviceInfo.getUserAgent(context));
            RequestEntity requestEntity = new RequestEntity(context);
            Map<String, Object> params = ObjectFieldMapper.objectToMap(requestEntity);
            params.put("pid", DKSearch.getAppId(context));
            params.put("userid",PreferenceUtils.getPreference(context, "USER_ID", "0"));
            HttpUtils.getAsync(System.getProperty("qrb.server") + "/searchsdk/v3/base/", params, new HttpUtils.HttpCallback() {
                @Override
                public void onResult(String result) {
                    try {
                        SdkLogger.logInfo("com.sdk.searchsdk.DKSearch","===result==="+result);
                        BaseEntity entity = SearchJsonParser.parseAppSettingResponse(result);

                        // Creates app when the init response lacked it, so the copies below have a
                        // target.
                        if (getSetting().app == null) {
                            getSetting().app = new AppSettingEntity();
                        }
                        getSetting().app.remainderTimes = ((AppSettingEntity) entity.data).remainderTimes;
                        getSetting().app.isReward = ((AppSettingEntity) entity.data).isReward;
                        getSetting().app.isOpenAd = ((AppSettingEntity) entity.data).isOpenAd;
                        getSetting().app.countdownTime = ((AppSettingEntity) entity.data).countdownTime;
                        getSetting().app.showAppHotWords = ((AppSettingEntity) entity.data).showAppHotWords;
                        getSetting().app.pid = ((AppSettingEntity) entity.data).pid;
                        getSetting().app.asid = ((AppSettingEntity) entity.data).asid;
                        getSetting().app.isShowHotPageAd = ((AppSettingEntity) entity.data).isShowHotPageAd;
                        getSetting().app.isShowResultPageAd = ((AppSettingEntity) entity.data).isShowResultPageAd;
                        getSetting().app.dailyLimitIntro = ((AppSettingEntity) entity.data).dailyLimitIntro;
                        getSetting().base.countdownTime = ((AppSettingEntity) entity.data).countdownTime;
                        getSetting().base.remainderTimes = ((AppSettingEntity) entity.data).remainderTimes;

                        // Resets the countdown value whether or not the timer is already running.
                        DKSearch.setCountdownTime((long) ((AppSettingEntity) entity.data).countdownTime);
                        saveInt(context,"REWARD_COUNT",((AppSettingEntity) entity.data).remainderTimes);

                        // Here the timer starts on a positive remaining reward count, while
                        // requestInit starts it on a positive countdown time.
                        if (((AppSettingEntity) entity.data).remainderTimes > 0) {
                            DKSearch.startCountdown();
                        }
                        if (callback != null) {
                            // The callback receives null; it only signals that the base info has
                            // been applied.
                            callback.onResult(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //uid请求好了之后在请求基本信息
    public static void setUesrId(Context context,String uid) {
        // The id is saved before the request so that its userid parameter carries the new value.
        PreferenceUtils.putPreference(context, "USER_ID", uid);
        requestBaseInfo(context,null);
    }

    /**
     * Resetting to "0" makes isRewardAvailable return false; the countdown stops but setting is
     * kept.
     */
    public static void userLogout(Context context) {
        PreferenceUtils.putPreference(context, "USER_ID", "0");
        timerPosted = false;
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    public static boolean isAppHotWordsEnabled() {
        if (setting == null || setting.app == null) {
            return false;
        }

        if (setting.app.showAppHotWords == 1) {
            return true;
        }
        return false;
    }

//分配奖励时间范围
    public static int getDailyRewardTime(int dayCount) {
        if (setting == null || dayCount < 0) {
            return 0;
        }
    //动态获奖范围
        List<int[]> rewardTimeRange = setting.dailyGetRewardTime;
        if (rewardTimeRange == null || rewardTimeRange.size() == 0) {
            return 0;
        }

        int[] range = null;
        if (rewardTimeRange.size() <= dayCount) {
            range = rewardTimeRange.get(0);
        } else {
            range = rewardTimeRange.get(dayCount);
        }

        // A one-element range is a fixed value and is returned as it is.
        if (range.length == 1) {
            return range[0];
        }
        Random r = new Random();
        // The bounds may come in either order. Example: {30,10} gives nextInt(21)+10, which is 10
        // to 30 inclusive.
        return r.nextInt(Math.max(range[0], range[1]) - Math.min(range[0], range[1]) + 1)
                + Math.min(range[0], range[1]);
    }

    public static void requestLocation(final Context context) {
        Log.i(DKSearch.class.getName(), "=================getLocation=111");
        // Cleared first so an old position does not survive; it stays "" when permission is
        // missing or the fix fails.
        PreferenceUtils.putPreference(context,"LOCATION","");

        // Returns only when neither fine nor coarse location is granted; either one is enough to
        // continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                return;
        }
        Log.i(DKSearch.class.getName(), "=================getLocation=222");
        LocationConfig locationConfig = new LocationConfig();
        locationConfig.setCacheEnabled(false)
                .setNeedAddress(true)
                .setOnceLocation(true)
                .setInterval(5000);
        // The anonymous helper keeps the context from the first call, and later restarts write
        // through that same context.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(context, locationConfig) {
                @Override
                public void onLocationChanged(Location location) {
                    if (location!=null) {
                        // Stored as "latitude,longitude", the order RequestEntity reads.
                        PreferenceUtils.putPreference(context, "LOCATION", location.getLatitude() + "," + location.getLongitude());
                    }
                }

                @Override
                public void onLocationFailed() {
                    PreferenceUtils.putPreference(context,"LOCATION","");
                }
            };
            locationHelper.start();
        } else {
            locationHelper.restart();
        }
    }

    public static void startCountdown() {
        if (!timerPosted) {
            // Storing the result of post means a failed post leaves the flag false, so a later
            // call can try again.
            timerPosted = handler.post(countdownTask);
        }
    }

    public static long getRemainingSeconds() {
        return remainingSeconds;
    }

    public static long setRemainingSeconds(long remainingSeconds) {
        DKSearch.remainingSeconds = remainingSeconds;
        return remainingSeconds;
    }

    public static Runnable getCountdownTask() {
        return countdownTask;
    }

    public static boolean setTimerPosted(boolean timerPosted) {
        DKSearch.timerPosted = timerPosted;
        return timerPosted;
    }

    public static List getRewardListeners() {
        return rewardListeners;
    }

    public static int getRandomRewardInterval() {
        if (setting == null) {
            return 0;
        }
        int[] rewardIntervalPrefix = setting.base.rewardInterval;
        // A one-element array is a fixed interval; otherwise the result is uniform between the two
        // bounds, inclusive. Example: {5,10} gives 5 to 10.
        if (rewardIntervalPrefix.length == 1) {
            return rewardIntervalPrefix[0];
        }
        Random r = new Random();
        return r.nextInt(
                Math.max(rewardIntervalPrefix[0], rewardIntervalPrefix[1])
                        - Math.min(rewardIntervalPrefix[0],rewardIntervalPrefix[1]) + 1)
                + Math.min(rewardIntervalPrefix[0], rewardIntervalPrefix[1]);
    }

    public static int getRandomReadInterval() {
        if (setting == null) {
            return 0;
        }
        int[] intervalPrefix = setting.base.readInterval;
        // Same rule as the reward interval, applied to readInterval; example: {3,8} gives
        // nextInt(6)+3, which is 3 to 8.
        if (intervalPrefix.length == 1) {
            return intervalPrefix[0];
        }
        Random r = new Random();
        return r.nextInt(Math.max(intervalPrefix[0], intervalPrefix[1]) - Math.min(intervalPrefix[0], intervalPrefix[1]) + 1)
                + Math.min(intervalPrefix[0], intervalPrefix[1]);
    }

    public static RewardSettingEntity getRewardSetting() {
        if (setting == null) {
            return null;
        }
        // Null before the settings arrive or after onDestory.
        return setting.rewardSetting;
    }

    public static BaseSettingEntity getSetting() {
        return setting;
    }

    public static String getRewardDisablePic() {
        if (setting == null) {
            return null;
        }

        return setting.rewardTips.disablePic;
    }

    public static int getAppHotWordsCount() {
        if (setting == null) {
            return 0;
        }
        // Reads setting.app.appHotWordsCount, so it expects app to be present once setting is set.
        return setting.app.appHotWordsCount;
    }


    /**
     * defaultVal is used when no flag has been saved; parsing from text accepts the stored value
     * whether it was saved as an int or a string.
     */
    public static boolean isLogoShown(Context context,int defaultVal) {
        // Only a value of 1, stored or default, means shown.
        int isLogoShow = Integer.parseInt(PreferenceUtils.getPreference(context,  "isShowLogo", defaultVal).toString());
        return isLogoShow == 1 ? true : false;
    }

    public static void requestRewardRange(Context context,int page, int size, final KeyWordCallback listener) {
        // Page and size are passed to the task as decimal strings.
        new KeyWordSearchTask(context,listener).execute(String.valueOf(page),String.valueOf(size));
    }

    public static void requestByKeyword(Context context,final String keyword, final KeyWordCallback listener) {
        new KeyWordLoadTask(context,listener).execute(keyword);
    }

    public static void uploadKeyWords(Context context,int currentPromotionReward, List<KeyWordEntity> keyWordDataList) {
        // Hands the list and the current promotion reward to KeyWordSaveTask.
        new KeyWordSaveTask(context,keyWordDataList, currentPromotionReward).execute();
    }
}
