/*
 * Fetches ad settings from the server, saves them in preferences, then starts the reward-video and
 * banner ad managers from the saved values. fetchAdConfig posts through SdkApi.initSdk. On success
 * it stores the video, banner and app key ids and a media_nature number, then calls initAds. On
 * failure it still calls initAds, which then relies on values saved by an earlier successful
 * fetch. initAds configures the managers only when a non-empty app key is stored.
 */
package com.calroza.tqgamesdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.calroza.tqgamesdk.TQGameSDK;
import com.calroza.tqgamesdk.utils.JsonUtils;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.PrefsUtils;
import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.manager.AdViewBannerManager;
import com.tortelix.jhsdk.manager.AdViewRewardVideoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告初始化：封装了广告初始化等逻辑
 */

public class AdInitializer {
    /**
     * Set to true at the start of every initAds call, even when no app key is stored and no
     * manager is initialized.
     */
    public static boolean initialized = false;
    public static final String TAG = "";

    public static String getTag() {
        return TAG;
    }

    public static void initAds(Context context) {
        initialized = true;
        LevelLogUtils.debug(TAG, "initAd->");
        // This preference is written only by fetchAdConfig, so before any successful fetch it is
        // empty and both managers are skipped.
        String app_key = PrefsUtils.get(context, "APP_KEY_AD", "").toString();
        if (!TextUtils.isEmpty(app_key)) {
            // One configuration in user-controlled interstitial mode is built here and shared by
            // both managers below.
            SDKConfiguration configuration = new SDKConfiguration.Builder(context)
                    .setInstlControlMode(SDKConfiguration.InstlControlMode.USERCONTROL)
                    .setAppKey(app_key)
                    .build();
            // Each manager receives the unit id stored under its own key, or an empty string when
            // none was saved.
            AdViewRewardVideoManager.getInstance(context).init(configuration, (String) PrefsUtils.get(context, "REWARD_VIDEO_AD", ""));
            AdViewBannerManager.getInstance(context).init(configuration, (String) PrefsUtils.get(context, "BANNER_AD", ""));
        }
    }

    /**
     * 获取广告配置：异步请求服务端初始化数据，保存广告配置后初始化广告
     */
    public void fetchAdConfig(final Context context) {
        // 异步获取
        Map<String, String> params = new HashMap<>();
        // The map stays empty, so the POST body is the encrypted form of an empty string.
        SdkApi.getInstance(context).initSdk(params, new SdkApi.ApiCallback() {

            @Override
            public void onSuccess(String msg) {
                LevelLogUtils.debug("HttpUrlConnectionUtil", "post------------------init4");
                LevelLogUtils.debug(TAG, "data:" + msg);
                Map<String, Object> data = JsonUtils.parseToMap(msg);
                // When this entry is absent, the stored ids are left as they were and initAds uses
                // the older values.
                Object adData = data.get("");
                if (adData != null) {
                    Map<String, Object> adObj = JsonUtils.parseToMap(String.valueOf(adData));
                    LevelLogUtils.debug(TAG, "" + adObj.get("web_video_id") + " " + adObj.get("web_banner_id"));
                    // String.valueOf stores a missing field as the text null rather than skipping
                    // the write.
                    PrefsUtils.put(context, "REWARD_VIDEO_AD", String.valueOf(adObj.get("web_video_id")));
                    PrefsUtils.put(context, "BANNER_AD", String.valueOf(adObj.get("web_banner_id")));
                    PrefsUtils.put(context, "APP_KEY_AD", String.valueOf(adObj.get("app_id")));
                    // Kept in a static field of the SDK class rather than in preferences, so it
                    // lasts only for this process.
                    TQGameSDK.media_nature = Integer.parseInt(String.valueOf(adObj.get("media_nature")));
                }
                // Called after the writes above so that initAds reads the ids just saved.
                initAds(context);
                Object rewardData = data.get("reward");

                // The reward block is optional; its unit and icon are saved independently of the
                // ad block.
                if (rewardData != null) {
                    Map<String, Object> rewardObj = JsonUtils.parseToMap(String.valueOf(rewardData));
                    PrefsUtils.put(context,"reward_unit",String.valueOf(rewardObj.get("reward_unit")));
                    PrefsUtils.put(context,"REWARD_ICON",String.valueOf(rewardObj.get("reward_icon")));
                }
            }

            @Override
            public void onFailure(String msg) {
                LevelLogUtils.error(TAG, msg);
                // Falls back to whatever ids an earlier successful fetch left in preferences.
                initAds(context);
            }
        });
    }

}
