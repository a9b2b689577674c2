package app.ads;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ly.qrb.view.TaoApplication;
import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.interfaces.AdViewRewardVideoListener;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.manager.AdViewRewardVideoManager;
import com.tortelix.jhsdk.manager.AdViewSplashManager;
import com.tortelix.jhsdk.model.natives.NativeAdModel;
import com.tortelix.jhsdk.utils.DeviceUtils;
import com.tortelix.jhsdk.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.PlayerCallback;
import app.util.AdSdkManager;
import app.util.Logger;

/**
 * The app's ads: reward videos, native (feed) ads and the small-video ad pools through the
 * aggregation SDK (com.tortelix.jhsdk), and Pangle draw ads for the full-screen video pages.
 */
public class AdManager {
    public static final String TAG = "AdManager_";

    /** Splash, native and reward-video slots the app requests; their configs are fetched at start. */
    public static final String[] SPLASH_SLOTS = {"YOUR_SPLASH_AD_ID"};
    public static final String SMALL_VIDEO_SLOT = "YOUR_SMALL_VIDEO_AD_ID";
    public static final String POP_WINDOW_SLOT = "YOUR_POPUP_AD_ID";
    public static final String[] NATIVE_SLOTS = {"UW8V0B", "UW8D0T", "UW8T08", "UWP90J", "UWPW0K", "UWP603",
            "UWPU0V", "UWPX0Y", "UWPE06", "UWPR0H", "YOUR_AD_SLOT_ID", SMALL_VIDEO_SLOT, POP_WINDOW_SLOT};
    public static final String[] REWARD_VIDEO_SLOTS = {"UWP20A", "UWPG0T", "UWP70U", "UWPI06", "UWPS06",
            "UWPM08", "UWPZ0G", "AD_SLOT_ID"};
    /** The Pangle code id of the draw (full-screen video) ads. */
    public static final String DRAW_AD_CODE_ID = "YOUR_DRAW_AD_ID";
    public static final int SMALL_VIDEO_AD_COUNT = 3;

    /** Native ads for the small-video list (NativeAdModel) and Pangle draw ads (TTDrawFeedAd). */
    public static List<Object> smallVideoList = new ArrayList<>();
    public static List<Object> smallVideoSnAds = new ArrayList<>();
    public static List<NativeAdModel> popWindowAds = new ArrayList<>();
    /** Preloaded native ads of the news list, by slot. */
    public static Map<String, List<NativeAdModel>> nativeAdsByKey = new HashMap<>();

    private static AdManager instance;

    public interface OnFinishListener {
        void onFinished();
    }

    public interface DrawFeedAdListener {
        void onADLoadSucc(TTDrawFeedAd ad);

        void onFail();
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Fetches the config of every slot from the ad server (once a slot has one, later requests use
     * it; the last answer is also kept for the next start).
     */
    public static void requestAdSlotInfo(Context context) {
        SDKConfiguration configuration = AdViewManager.getConfiguration();
        if (configuration == null) {
            configuration = SDKConfiguration.createDefault(context);
        }
        for (String slot : SPLASH_SLOTS) {
            AdViewSplashManager.getInstance(context).init(configuration, slot);
        }
        for (String slot : NATIVE_SLOTS) {
            AdViewNativeManager.getInstance(context).init(configuration, slot);
        }
        for (String slot : REWARD_VIDEO_SLOTS) {
            AdViewRewardVideoManager.getInstance(context).init(configuration, slot);
        }
    }

    /**
     * The ad server's activity page for this device; times is how often the task page has been
     * resumed.
     */
    public static String buildActivityUrl(Activity activity, int resumeCount) {
        SDKConfiguration configuration = AdViewManager.getConfiguration();
        return System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/adsdk/activity"
                + "?ak=" + StringUtils.utf8Encode(configuration == null ? "" : configuration.appKey)
                + "&uuid=" + StringUtils.utf8Encode(DeviceUtils.getFingerprint(activity))
                + "&times=" + resumeCount;
    }

    /**
     * Loads the slot's reward video and shows it once loaded. The callback hears onLoad when it is
     * loaded, onReady when it is cached, onPlay when it shows and onEnd when the reward is verified.
     * With reload, the slot's next video is loaded (not shown) when this one closes, and the
     * callback hears that load too.
     */
    public void showRewardVideo(String slot, boolean reload, Activity activity, PlayerCallback callback) {
        AdViewRewardVideoManager.getInstance(activity)
                .requestAd(activity, slot, new RewardVideoListener(slot, reload, activity, callback, true));
    }

    public void requestNativeAd(Context context, String slot, int count, AdViewNativeListener listener) {
        AdViewNativeManager.getInstance(context).requestAd(context, slot, count, listener);
    }

    /** Preloads one native ad of the slot into nativeAdsByKey; tag names the caller in the log. */
    public void loadNativeAdList(Context context, final String adKey, final String tag) {
        requestNativeAd(context, adKey, 1, new NativeAdsListener(tag) {
            @Override
            void onAds(List<NativeAdModel> ads) {
                List<NativeAdModel> list = nativeAdsByKey.get(adKey);
                if (list == null) {
                    list = new ArrayList<>();
                    nativeAdsByKey.put(adKey, list);
                }
                list.addAll(ads);
            }
        });
    }

    /** Pangle's ("headline") draw ads for the small-video pages: the same pool as loadSnAds. */
    public void loadHeadlineAds() {
        loadSnAds();
    }

    /** The aggregated ("cloud") native ads for the small-video pages: the same pool as loadSmallVideoList. */
    public void loadCloudAds(Context context, OnFinishListener listener) {
        loadSmallVideoList(context, listener);
    }

    /** Adds native ads to smallVideoList, then calls the listener (if any), loaded or not. */
    public void loadSmallVideoList(Context context, final OnFinishListener listener) {
        requestNativeAd(context, SMALL_VIDEO_SLOT, SMALL_VIDEO_AD_COUNT, new NativeAdsListener("smallVideoList") {
            @Override
            void onAds(List<NativeAdModel> ads) {
                smallVideoList.addAll(ads);
            }

            @Override
            void onDone() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }

    /** Adds Pangle draw ads to smallVideoSnAds. */
    public void loadSnAds() {
        loadDrawAds(SMALL_VIDEO_AD_COUNT, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "loadSnAds: " + code + " " + message);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (ads != null) {
                    smallVideoSnAds.addAll(ads);
                }
            }
        });
    }

    /** Adds one native ad to popWindowAds. */
    public void loadPopWindowAd(Context context) {
        requestNativeAd(context, POP_WINDOW_SLOT, 1, new NativeAdsListener("popWindowAds") {
            @Override
            void onAds(List<NativeAdModel> ads) {
                popWindowAds.addAll(ads);
            }
        });
    }

    /** One Pangle draw ad for the full-screen ad page. */
    public void loadDrawAd(final DrawFeedAdListener listener) {
        loadDrawAds(1, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail();
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFail();
                } else {
                    listener.onADLoadSucc(ads.get(0));
                }
            }
        });
    }

    private void loadDrawAds(int count, TTAdNative.DrawFeedAdListener listener) {
        Context context = TaoApplication.getInstance();
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(DRAW_AD_CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdCount(count)
                .build();
        AdSdkManager.getInstance().createAdNative(context).loadDrawFeedAd(slot, listener);
    }

    /** Collects a native request's NativeAdModels. */
    abstract static class NativeAdsListener implements AdViewNativeListener {
        final String tag;

        NativeAdsListener(String tag) {
            this.tag = tag;
        }

        abstract void onAds(List<NativeAdModel> ads);

        void onDone() {
        }

        @Override
        public void onAdRecieved(String key, ArrayList list) {
            List<NativeAdModel> ads = new ArrayList<>();
            if (list != null) {
                for (Object item : list) {
                    if (item instanceof NativeAdModel) {
                        ads.add((NativeAdModel) item);
                    }
                }
            }
            Logger.d(TAG, tag + ": " + ads.size() + " ads of " + key);
            onAds(ads);
            onDone();
        }

        @Override
        public void onAdFailed(String key) {
            Logger.d(TAG, tag + ": no ads of " + key);
            onDone();
        }

        @Override
        public void onAdStatusChanged(String key, int status) {
        }
    }

    /** Passes a reward video's events on to the app's PlayerCallback. */
    static class RewardVideoListener implements AdViewRewardVideoListener {
        final String slot;
        final boolean reload;
        final WeakReference<Activity> activity;
        final PlayerCallback callback;
        boolean show;

        RewardVideoListener(String slot, boolean reload, Activity activity, PlayerCallback callback, boolean show) {
            this.slot = slot;
            this.reload = reload;
            this.activity = new WeakReference<>(activity);
            this.callback = callback;
            this.show = show;
        }

        @Override
        public void onAdRecieved(String key) {
            callback.onLoad();
            Activity host = activity.get();
            if (show && host != null) {
                show = false;
                AdViewRewardVideoManager.getInstance(host).showRewardVideo(host, slot);
            }
        }

        @Override
        public void onAdRewardVideoCached(String key) {
            callback.onReady();
        }

        @Override
        public void onAdDisplay(String key) {
            callback.onPlay();
        }

        @Override
        public void onAdRewardVideoReward(String key) {
            callback.onEnd();
        }

        @Override
        public void onAdClose(String key) {
            Activity host = activity.get();
            if (reload && host != null) {
                AdViewRewardVideoManager.getInstance(host)
                        .requestAd(host, slot, new RewardVideoListener(slot, false, host, callback, false));
            }
        }

        @Override
        public void onAdFailed(String key) {
            Logger.e(TAG, "reward video failed: " + key);
        }

        @Override
        public void onAdRewardVideoComplete(String key) {
        }

        @Override
        public void onAdClick(String key) {
        }
    }
}
