/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters: not any network's
 * code. The placeholder splash ad, in the Pangle stand-in's order: received, then the plain view
 * goes into the splash manager's container; shown when it is on screen, clicked when it is
 * clicked, and closed when its PLAY_MILLIS countdown ends.
 */
package com.tortelix.jhsdk.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.manager.AdViewSplashManager;
import com.tortelix.jhsdk.model.AdModel;

public abstract class PlaceholderSplashAdapter extends AdViewAdapter {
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
                onAdRecieved(key, adModel);
                AdViewSplashManager manager = (AdViewSplashManager) adViewManagerReference.get();
                ViewGroup viewGroup = manager == null ? null : manager.viewGroup;
                if (viewGroup == null) {
                    return;
                }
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
                        PlaceholderAds.MAIN.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onAdClosed(key, adModel);
                            }
                        }, PlaceholderAds.PLAY_MILLIS);
                    }
                });
                viewGroup.removeAllViews();
                viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
