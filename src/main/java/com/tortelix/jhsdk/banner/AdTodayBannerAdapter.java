/*
 * Loads express banner ads from the ByteDance open ad SDK and hands the rendered view to the
 * AdViewManager. load registers the class under snssdk_banner only when the SDK class can be
 * found; AdViewAdapter.getAdapter then constructs it. initAdapter resolves the key, the Activity
 * and a TTAdNative, all of which handle() needs. handle() requests ads, keeps the first, binds
 * interaction and dislike listeners and renders it. A render success pushes the view into the
 * manager's layout, a dislike removes it, and clean() destroys the kept ads.
 */
package com.tortelix.jhsdk.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.TTAdManagerHolder;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.ScreenUtils;
import com.tortelix.jhsdk.view.AdViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AdTodayBannerAdapter extends AdViewAdapter {
    public String key;
    public Activity activity;

    public TTAdNative mTTAdNative;
    public List<TTNativeExpressAd> mTTAdList;

    public static void load(AdViewAdRegistry registry) {
        try {
            // Class.forName throws when the SDK is absent, so the catch path leaves the adapter
            // unregistered and getAdapter returns null for this type.
            if (Class.forName("com.bytedance.sdk.openadsdk.TTNativeExpressAd") != null) {
                registry.registerClass(AdType() + "_banner", AdTodayBannerAdapter.class);
            }

        } catch
        (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String AdType() {
        return "snssdk";
    }

    @Override
    public void clean() {
        // Destroys every ad this adapter has loaded and not yet destroyed; a failure while
        // destroying is only printed.
        try {
            if (mTTAdList != null) {
                for (TTNativeExpressAd ad : mTTAdList) {
                    ad.destroy();
                }
                mTTAdList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handle() {
        // The list is kept across calls, so clean() covers every ad loaded by this adapter.
        if (mTTAdList == null) {
            mTTAdList = new ArrayList();
        }
        // The width is the screen width in dp. Up to 3 ads are requested, but only the first
        // is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adModel.getSid())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(activity) / activity.getResources().getDisplayMetrics().density, 0)
                .setImageAcceptedSize(adModel.getW(), adModel.getH())
                .setAdCount(3)
                .build();
        // For example, a 1080-pixel-wide screen at density 3.0 gives an accepted width of 360 dp
        // with height 0, and the image size comes from the model's w and h. Both result callbacks
        // report to the manager through the base-class event methods.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(AdTodayBannerAdapter.class.getName(), "==========code===" + code + "======message===" + message);
                // A load error is reported as a failure under this adapter's key, the same way as
                // an empty result.
                AdTodayBannerAdapter.super.onAdFailed(key, adModel);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is reported to the manager as a failure.
                if (ads == null || ads.size() == 0) {
                    AdTodayBannerAdapter.super.onAdFailed(key, adModel);
                    return;
                }

                // The first ad is tracked so clean() can destroy it. The extra ads are destroyed
                // at once because nothing else keeps a reference to them.
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                mTTAdList.add(ttNativeExpressAd);
                for (int i = 1; i < ads.size(); i++) {
                    ads.get(i).destroy();
                }
                // Rotation interval in milliseconds: 30 * 1000 = 30 seconds.
                ttNativeExpressAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so the render success and failure callbacks
                // reach them.
                bindAdListener(ttNativeExpressAd);
                ttNativeExpressAd.render();
            }
        });
    }

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        // The key must be set first, because getAdRationContext looks the context up by it.
        this.key = adModel.getKeySuffix();
        // The cast requires the manager to return an Activity for this key. Any other context
        // throws ClassCastException, which getTypeAdapter does not catch.
        this.activity = (Activity) adViewManager.getAdRationContext(key);
        // Created once per adapter instance, from the model's pid and an.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.getInstance(activity, this.adModel.getPid(), this.adModel.getAn())
                    .createAdNative(activity);
        }
    }


    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdTodayBannerAdapter.super.onAdClick(key, adModel);
            }

            @Override
            public void onAdShow(View view, int type) {
                AdTodayBannerAdapter.super.onAdDisplyed(key, adModel);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdTodayBannerAdapter.super.onAdFailed(key, adModel);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Ready and received are both reported before the view is attached. The view is
                // pushed into the manager's layout for this key only if the manager has not been
                // reclaimed.
                AdTodayBannerAdapter.super.onAdReady(key, adModel);
                AdTodayBannerAdapter.super.onAdRecieved(key, adModel);
                AdViewManager adViewManager = (AdViewManager) adViewManagerReference.get();
                if (adViewManager != null) {
                    AdViewLayout adView = adViewManager.getView(adViewManager, key);
                    adViewManager.pushSubView(adView, view, adModel);
                }


            }
        });
        bindDislike(ad);
    }

    private void bindDislike(TTNativeExpressAd ad) {
        // Choosing a dislike reason removes the banner from the manager's layout for this key;
        // cancelling leaves it in place.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AdViewManager adViewManager = (AdViewManager) adViewManagerReference
                        .get();
                if (adViewManager != null) {
                    AdViewLayout adView = adViewManager.getView(adViewManager, key);
                    adViewManager.removeSubView(adView);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
