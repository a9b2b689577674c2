/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters: not any network's
 * code. The placeholder reward video: it plays nothing. Loading reports received, then cached;
 * showing reports, in the Pangle stand-in's order, shown, clicked, finished, the verified reward
 * and closed.
 */
package com.tortelix.jhsdk.adapters;

import android.app.Activity;

import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;

public abstract class PlaceholderRewardVideoAdapter extends AdViewAdapter {
    public String key;
    public boolean loaded;

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
    }

    @Override
    public void handle() {
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                onAdRecieved(key, adModel);
                onAdRewardVideoCached(key, adModel);
            }
        });
    }

    /** Each load shows once; showing again reports a show failure. */
    @Override
    public void showAdRewardVideo(Activity activity) {
        if (!loaded) {
            onAdShowFailed(key, adModel);
            return;
        }
        loaded = false;
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                onAdDisplyed(key, adModel);
                onAdClick(key, adModel);
                onAdRewardVideoComplete(key, adModel);
                onAdRewardVideoReward(key, adModel);
                onAdClosed(key, adModel);
            }
        });
        onAdRewardVideoStart(key, adModel);
    }
}
