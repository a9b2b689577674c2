/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters: not any network's
 * code. The placeholder banner, in the Pangle stand-in's order: ready and received, then the plain
 * view goes into the slot's AdViewLayout; shown when it is on screen, clicked when it is clicked.
 */
package com.tortelix.jhsdk.adapters;

import android.content.Context;
import android.view.View;

import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;

public abstract class PlaceholderBannerAdapter extends AdViewAdapter {
    public String key;
    public Context context;

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
        this.context = adViewManager.getAdRationContext(key);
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
                View view = PlaceholderAds.view(context);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdClick(key, adModel);
                    }
                });
                PlaceholderAds.whenShown(view, new Runnable() {
                    @Override
                    public void run() {
                        onAdDisplyed(key, adModel);
                    }
                });
                onAdReady(key, adModel);
                onAdRecieved(key, adModel);
                AdViewManager manager = (AdViewManager) adViewManagerReference.get();
                if (manager != null) {
                    manager.pushSubView(manager.getView(manager, key), view, adModel);
                }
            }
        });
    }
}
