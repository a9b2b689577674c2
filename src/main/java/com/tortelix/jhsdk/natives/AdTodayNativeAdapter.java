/*
 * Loads feed ads through the ad SDK and turns each one into a NativeAdModel for the manager. load
 * registers the adapter under "snssdk_native". initAdapter must run before handle, because it sets
 * the key, activity and count that handle and its callbacks read. handle builds a slot from
 * adModel and asks the SDK for ads. The callback then converts the ads with toNativeInfoList and
 * reports through the base adapter's onAdFailed, onAdRecieved and onAdReturned.
 */
package com.tortelix.jhsdk.natives;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.TTAdManagerHolder;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import java.util.ArrayList;
import java.util.List;

public class AdTodayNativeAdapter extends AdViewAdapter {

    /**
     * Class.forName either returns a class or throws, so the adapter is registered only when the
     * feed ad class is on the classpath. A ClassNotFoundException is swallowed and nothing is
     * registered.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.bytedance.sdk.openadsdk.TTFeedAd") != null) {
                registry.registerClass(AdType()+"_native", AdTodayNativeAdapter.class);
            }
        } catch (ClassNotFoundException e) {}
    }
    public static String AdType() {
        return "snssdk";
    }

    /**
     * key, count and activity are set by initAdapter and read by handle and its callbacks.
     */
    public String key;
    public int count;
    public Activity activity;
    /**
     * Created on the first handle call and reused by later calls on the same adapter.
     */
    public TTAdNative mTTAdNative;

    /**
     * Maps each feed ad to one NativeAdModel, keeping the order. The image mode picks adType: a
     * group image gives 3 with every valid image URL, a video gives 5 with the SDK's view, and
     * anything else gives 4 with the first image. An empty input gives an empty list. Any
     * exception drops the partial list and returns null, which handle treats as a failed load.
     */
    private List toNativeInfoList(List<TTFeedAd> ttFeedAdList)
    {
        List result = null;
        try {
            result = new ArrayList();
            for (TTFeedAd ad : ttFeedAdList)
            {
                NativeAdModel nativeAdModel = new NativeAdModel();
                nativeAdModel.setAdModel(adModel);
                nativeAdModel.setOrigin(ad);
                nativeAdModel.setTitle(ad.getTitle());
                // The icon URL is set only for a non-null, valid icon; otherwise it stays unset.
                if (ad.getIcon() != null && ad.getIcon().isValid())
                    nativeAdModel.setIconUrl(ad.getIcon().getImageUrl());

                if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG)
                {
                    ArrayList<String> urls = new ArrayList<>();
                    for (TTImage image: ad.getImageList())
                    {
                        // Invalid images are skipped, so a group of three with one invalid image
                        // yields two URLs.
                        if(image.isValid())
                            urls.add(image.getImageUrl());
                    }
                    nativeAdModel.setMultiPicUrls(urls);
                    nativeAdModel.setAdType(3);
                }
                else if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO)
                {
                    nativeAdModel.setVideoView(ad.getAdView());
                    nativeAdModel.setAdType(5);
                }
                else {
                    // Reads the first image only when the image list is not empty.
                    List<TTImage> images = ad.getImageList();
                    if (!images.isEmpty() && images.get(0).isValid())
                        nativeAdModel.setImageUrl(images.get(0).getImageUrl());
                    nativeAdModel.setAdType(4);
                }
                nativeAdModel.setDescription(ad.getDescription());
                // The app flag is true only for the download interaction type.
                nativeAdModel.setApp(ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
                result.add(nativeAdModel);

            }

        } catch (Exception e)
        {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public void handle() {

        if (mTTAdNative == null)
            mTTAdNative = TTAdManagerHolder.getInstance(activity, adModel.getPid(), adModel.getAn()).createAdNative(activity);
        // The accepted size comes from the model's w and h, and the ad count from initAdapter, so
        // one load may return several ads.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adModel.getSid())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adModel.getW(), adModel.getH())
                .setAdCount(count)
                .build();
        mTTAdNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                AdTodayNativeAdapter.super.onAdFailed(key, adModel);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list ends with a single failure report, and no list is returned.
                if (list == null || list.isEmpty())
                {
                    AdTodayNativeAdapter.super.onAdFailed(key, adModel);
                    return;
                }
                // Received is reported before the models are returned. A failed conversion counts
                // as a failed load.
                List nativeList = toNativeInfoList(list);
                if (nativeList == null)
                {
                    AdTodayNativeAdapter.super.onAdFailed(key, adModel);
                    return;
                }
                AdTodayNativeAdapter.super.onAdRecieved(key, adModel);
                AdTodayNativeAdapter.super.onAdReturned(key, adModel, nativeList);
            }
        });

    }

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
        this.activity = (Activity) adViewManager.getAdRationContext(key);
        this.count = this.adModel.getCount();
    }
}
