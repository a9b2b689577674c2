/*
 * Loads a splash ad through the ad SDK and puts its view into the splash manager's container.
 * Clicks, shows, skips and time-overs are forwarded to the base adapter's callbacks. initAdapter
 * must set key and activity before handle runs. Without an activity, handle reports failure at
 * once and makes no request. Load errors and timeouts both end in onAdFailed.
 */
package com.tortelix.jhsdk.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.TTAdManagerHolder;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.manager.AdViewSplashManager;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.LogUtils;

public class AdTodaySplashAdapter extends AdViewAdapter {


    /**
     * Registers under "snssdk_spread" when the splash class resolves; a missing class only prints
     * its stack trace.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.bytedance.sdk.openadsdk.TTSplashAd") != null) {
                registry.registerClass(AdType()+"_spread", AdTodaySplashAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String AdType() {
        return "snssdk";
    }

    public Activity activity;
    public TTAdNative mTTAdNative;
    public String key;


    @Override
    public void handle() {
        if (this.activity == null)
        {
            super.onAdFailed(key, adModel);
            return;
        }
        // Unlike the other adapters, a new ad native object is created on every handle call
        // instead of being reused.
        mTTAdNative = TTAdManagerHolder.getInstance(this.activity, adModel.getPid(), adModel.getAn()).createAdNative(this.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adModel.getSid())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adModel.getW(), adModel.getH())
                .build();

        // The 2000 passed after the listener is the load time limit; if it passes first, onTimeout
        // reports failure.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i(AdTodaySplashAdapter.class.getName(), "=====onError=i==" + i+"====s=="+s);
                AdTodaySplashAdapter.super.onAdFailed(key, adModel);
            }

            @Override
            public void onTimeout() {
                LogUtils.i(AdTodaySplashAdapter.class.getName(), "=====onTimeout");
                 AdTodaySplashAdapter.super.onAdFailed(key, adModel);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    AdTodaySplashAdapter.super.onAdFailed(key, adModel);
                    return;
                }
                // Received is reported before the container is checked. With a null viewGroup the
                // ad counts as received, but its view is never attached and no interaction
                // listener is set.
                AdTodaySplashAdapter.super.onAdRecieved(key, adModel);
                // The manager held by adViewManagerReference must be an AdViewSplashManager, or
                // this cast throws.
                ViewGroup viewGroup = ((AdViewSplashManager)adViewManagerReference.get()).viewGroup;
                View view = ttSplashAd.getSplashView();
                if (viewGroup != null) {
                    // Existing children are removed so the splash view is the container's only
                    // child.
                    viewGroup.removeAllViews();
                    viewGroup.addView(view);
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            AdTodaySplashAdapter.super.onAdClick(key, adModel);
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                             AdTodaySplashAdapter.super.onAdDisplyed(key, adModel);
                        }

                        // Skip and time-over both map to onAdClosed, so these calls alone cannot
                        // tell them apart.
                        @Override
                        public void onAdSkip() {
                             AdTodaySplashAdapter.super.onAdClosed(key, adModel);
                        }

                        @Override
                        public void onAdTimeOver() {
                             AdTodaySplashAdapter.super.onAdClosed(key, adModel);
                        }
                    });
                }
            }
        }, 2000);
    }

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
        this.activity = (Activity) adViewManager.getAdRationContext(key);
    }
}
