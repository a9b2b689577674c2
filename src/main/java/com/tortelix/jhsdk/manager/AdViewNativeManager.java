/*
 * Handles native ads for "_native" keys. requestAd registers the listener, resets the model and
 * queues a LoadAdRunnable that also carries the requested ad count. handle turns the ration's
 * active AdModel into an adapter, starts it and stores it under the key. A null model or a lost
 * network ends in onAdFailed on the listener, while an exception moves to the next model through
 * rotatePriAd.
 */
package com.tortelix.jhsdk.manager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.LogUtils;
import com.tortelix.jhsdk.utils.NetUtils;

import java.util.concurrent.TimeUnit;

public class AdViewNativeManager extends AdViewManager {

    /**
     * Shared instance. getInstance keeps the first Context it is given, and later calls ignore
     * their argument.
     */
    public static AdViewNativeManager nativeManager;


    public AdViewNativeManager(Context context) {
        super(context);

        // request the Pangle SDK permissions only if that SDK is on the classpath
        try{
            // Class.forName throws when the class is absent, and the empty catch lets construction
            // finish without the permission request.
            Class<?> ttAdManagerFactory = Class.forName("com.bytedance.sdk.openadsdk.TTAdManagerFactory");
            if (ttAdManagerFactory!=null){
                TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            }
        }catch (Exception e){

        }
    }

    public static AdViewNativeManager getInstance(Context context) {
        if (nativeManager == null) {
            nativeManager = new AdViewNativeManager(context);
        }
        return nativeManager;
    }


    @Override
    public void handle(String mappingRation) {
        try {
            AdModel adModel = getAcitveAd(mappingRation);
            LogUtils.i(adModel);
            AdViewNativeListener nativeListener = (AdViewNativeListener) getAdInteface(mappingRation, "_native");
            if (adModel == null) {

                if (nativeListener != null) {
                    nativeListener.onAdFailed("admodel is null");
                }
                return;
            }

            if (!NetUtils.isNetworkAvailable(mContext)) {
                if (nativeListener != null) {
                    nativeListener.onAdFailed("network is unavailable");
                }

                return;

            }

            AdViewAdapter customAdapter = AdViewAdapter.handleAd(this, adModel);
            if (customAdapter != null) {
                AdInnerCallBack mCallBack = new AdInnerCallBack();
                customAdapter.setAdapterCallback(mCallBack);

                // Here handle() runs before storeAdapter, so the adapter is stored under the key
                // only after handle() returns.
                customAdapter.handle();

                storeAdapter(mappingRation,customAdapter);
            }
        } catch (Exception e) {
            // No stack trace is printed; a failure quietly rotates to the next model.
            rotatePriAd(mappingRation);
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
        super.init(configuration, mappingRation, "_native");
    }


    /**
     * 请求原生广告
     */
    public void requestAd(Context context, String mappingRation, int adsNumber, AdViewNativeListener mListner) {
        setAdListener(mappingRation, "_native", mListner);
        resetAdModel(mappingRation, "_native");

        // adsNumber is passed to LoadAdRunnable unchanged; nothing here checks its range.
        getScheduler().execute(new LoadAdRunnable(context, this, mappingRation, "_native", adsNumber));
    }
}
