/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters: not any network's
 * code. The placeholder native (feed) ads, in the Pangle stand-in's order: received, then the
 * list of as many single-image ads as the request asks for (the local placeholder picture). Each
 * ad's impression and click are reported when the app calls NativeAdModel.onDisplay / onClick.
 */
package com.tortelix.jhsdk.adapters;

import android.content.Context;

import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import java.util.ArrayList;

public abstract class PlaceholderNativeAdapter extends AdViewAdapter {
    public String key;
    public int count;
    public Context context;

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
        this.context = adViewManager.getAdRationContext(key);
        this.count = adModel.getCount();
    }

    @Override
    public void handle() {
        if (context == null) {
            onAdFailed(key, adModel);
            return;
        }
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<NativeAdModel> list = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    NativeAdModel nativeAdModel = new NativeAdModel();
                    nativeAdModel.setAdModel(adModel);
                    nativeAdModel.setOrigin(PlaceholderAds.view(context));
                    nativeAdModel.setTitle(PlaceholderAds.WORD);
                    nativeAdModel.setDescription("占位广告");
                    nativeAdModel.setIconUrl(PlaceholderAds.imageUrl(context));
                    nativeAdModel.setImageUrl(PlaceholderAds.imageUrl(context));
                    nativeAdModel.setAdType(4);
                    nativeAdModel.setApp(false);
                    list.add(nativeAdModel);
                }
                onAdRecieved(key, adModel);
                onAdReturned(key, adModel, list);
            }
        });
    }
}
