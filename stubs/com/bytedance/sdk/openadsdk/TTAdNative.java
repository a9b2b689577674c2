/*
 * Stand-in for Pangle (ByteDance openadsdk) TTAdNative (the ad loader): not the vendor's code;
 * written from this app's callers. Ads are plain stand-ins: no ad server is contacted, and every
 * load answers the app's listener on the main thread with placeholder ads (as many as the slot
 * asks for) that show a plain coloured view with the word "广告".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new PlaceholderFeedAd(context, slot));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadDrawFeedAd(final AdSlot slot, final DrawFeedAdListener listener) {
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<TTDrawFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new PlaceholderDrawFeedAd(context, slot));
                }
                listener.onDrawFeedAdLoad(ads);
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new PlaceholderExpressAd(context));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /** Answers onRewardVideoAdLoad, then onRewardVideoCached (the placeholder needs no download). */
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new PlaceholderRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    /** The placeholder loads at once, so the timeout is never reached. */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeoutMillis) {
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new PlaceholderSplashAd(context));
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
