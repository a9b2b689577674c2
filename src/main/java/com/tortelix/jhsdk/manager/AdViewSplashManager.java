/*
 * Drives splash ads for "_spread" keys. requestAd keeps the caller's container and target class,
 * registers the listener, resets the model and queues a LoadAdRunnable. handle turns the active
 * AdModel into an adapter, stores it under the key and starts it. A null model or a lost network
 * goes to onAdFailed, and an exception moves to the next model through rotateAd. destory empties
 * and drops the stored container.
 */
package com.tortelix.jhsdk.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.AdViewSplashListener;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.NetUtils;

import java.util.concurrent.TimeUnit;

public class AdViewSplashManager extends AdViewManager {

    /**
     * The container from the latest requestAd call. Each request sets it again, and destory
     * releases it.
     */
    public ViewGroup viewGroup;
    /**
     * The class given to the most recent requestAd call.
     */
    public Class targetActivity;
    public static AdViewSplashManager splashManager;

    public AdViewSplashManager(Context context) {
        super(context);
    }

    public static AdViewSplashManager getInstance(Context context) {
        if (splashManager == null) {
            splashManager = new AdViewSplashManager(context);
        }
        return splashManager;
    }


    /**
     * Removes all child views before dropping the reference. Calling it again, or before any
     * request, does nothing because of the null check.
     */
    public void destory() {

        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup = null;
        }
    }


    @Override
    public void handle(String mappingRation) {
        try {
            AdModel adModel = getAcitveAd(mappingRation);
            // The listener registered under "_spread" receives both early failures below.
            AdViewSplashListener spreadNotifier = (AdViewSplashListener) getAdInteface(mappingRation, "_spread");

            if (adModel == null) {

                if (spreadNotifier != null) {
                    spreadNotifier.onAdFailed("ad model is null");
                }
                return;
            }

            if (!NetUtils.isNetworkAvailable(getContext())) {
                if (spreadNotifier != null) {
                    spreadNotifier.onAdFailed("network not available");
                }
                return;

            }
            // The adapter is stored under the key before handle() starts it.
            AdViewAdapter customAdapter = AdViewAdapter.handleAd(this, adModel);
            if (customAdapter != null) {
                AdInnerCallBack mCallBack = new AdInnerCallBack();

                customAdapter.setAdapterCallback(mCallBack);
                storeAdapter(mappingRation,customAdapter);
                customAdapter.handle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception rotates to the next model in the ration.
            rotateAd(mappingRation);
        }

    }

    @Override
    public void rotateAd(String mappingRation) {
        AdModel adModel = getAdModel(getAdRation(mappingRation));
        getAdRation(mappingRation).setActiveAd(adModel);
        handler.post(new RequestPlatformAd(this, mappingRation));
    }

    @Override
    public void rotateThreadedPri(String mappingRation, int pri) {
        // pri is the delay in seconds before RotatePriAd runs for the key.
        getScheduler().schedule(new RotatePriAd(this, mappingRation), pri, TimeUnit.SECONDS);
    }

    @Override
    public void rotateThreadedDelayed(String mappingRation) {

    }

    @Override
    public void rotatePriAd(String mappingRation) {
        AdModel adModel = getAdModel(getAdRation(mappingRation));
        getAdRation(mappingRation).setActiveAd(adModel);
        handler.post(new RequestPlatformAd(this, mappingRation));
    }

    public void init(SDKConfiguration configuration, String mappingRation) {

        super.init(configuration, mappingRation, "_spread");

    }

    public void requestAd(Context context, String mappingRation, Class targetActivity, ViewGroup viewGroup, AdViewSplashListener mNotifier) {
        // Both fields are overwritten before the load is queued, so a second request replaces the
        // first request's container and target.
        this.viewGroup = viewGroup;
        this.targetActivity = targetActivity;
        setAdListener(mappingRation, "_spread", mNotifier);
        resetAdModel(mappingRation, "_spread");


        getScheduler().execute(new LoadAdRunnable(context, this, mappingRation, "_spread"));
    }


}
