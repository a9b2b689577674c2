/*
 * Manages interstitial ads for keys suffixed "_instl". requestAd registers an optional listener
 * and queues a LoadAdRunnable. handle turns the active AdModel into an AdViewAdapter and stores it
 * under the key. showAd, getInstlView, destoryInstlView and the two report methods later find that
 * adapter again by key. Unlike the banner flow, a missing model or a lost network is reported to
 * the listener with onAdFailed and not retried. Only an exception inside handle moves on to the
 * next model.
 */
package com.tortelix.jhsdk.manager;

import android.content.Context;
import android.view.View;

import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.AdViewInterListener;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.LogUtils;
import com.tortelix.jhsdk.utils.NetUtils;

import java.util.concurrent.TimeUnit;

public class AdViewInterManager extends AdViewManager {

    /**
     * Shared instance. getInstance keeps the first Context it is given, and later calls ignore
     * their argument.
     */
    public static AdViewInterManager adViewInterManager;


    public AdViewInterManager(Context context) {
        super(context);
    }

    public static AdViewInterManager getInstance(Context context) {
        if (adViewInterManager == null) {
            adViewInterManager = new AdViewInterManager(context);
        }
        return adViewInterManager;
    }

    public void init(SDKConfiguration configuration, String mappingRation) {
        super.init(configuration, mappingRation, "_instl");

    }

    /**
     * Passes a null listener. handle checks the listener for null, so no onAdFailed is delivered
     * for this request.
     */
    public void requestAd(Context context, String mappingRation) {
        requestAd(context, mappingRation, null);
    }

    /**
     * The banner, native, reward video and splash requestAd methods call resetAdModel, but this
     * one queues the load without it.
     */
    public void requestAd(Context context, String mappingRation, AdViewInterListener mListener) {

        setAdListener(mappingRation, "_instl", mListener);

        getScheduler().execute(new LoadAdRunnable(context, this, mappingRation, "_instl"));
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
    public void rotatePriAd(String mappingRation) {
        // Same steps as rotateAd: choose the next model, make it active, then post the platform
        // request.
        AdModel adModel = getAdModel(getAdRation(mappingRation));
        getAdRation(mappingRation).setActiveAd(adModel);
        handler.post(new RequestPlatformAd(this, mappingRation));
    }

    @Override
    public void rotateThreadedDelayed(String mappingRation) {

    }

    @Override
    public void handle(String mappingRation) {
        try {
            AdModel adModel = getAcitveAd(mappingRation);
            AdViewInterListener mInterListener;
            // The listener is fetched first so that both early-exit paths below can report to it.
            mInterListener = (AdViewInterListener) getAdInteface(mappingRation, "_instl");
            if (adModel == null) {

                if (mInterListener != null) {
                    mInterListener.onAdFailed("admoel is null");
                }

                return;
            }

            if (!NetUtils.isNetworkAvailable(getContext())) {
                if (mInterListener != null) {
                    mInterListener.onAdFailed("network is unavailable");
                }

                return;

            }

            // Reads the active ad again only to log its name; adModel already holds it.
            if (getAcitveAd(mappingRation) != null) {
                LogUtils.i("ad name=" + adModel.getNa());
            }

            // The adapter is stored under the key before handle() runs. showAd and the report
            // methods depend on that stored adapter.
            AdViewAdapter customAdapter = AdViewAdapter.handleAd(this, adModel);
            if (customAdapter != null) {
                AdInnerCallBack mCallBack = new AdInnerCallBack();
                customAdapter.setAdapterCallback(mCallBack);
                storeAdapter(mappingRation, customAdapter);
                customAdapter.handle();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception falls back to the next model in the ration.
            rotatePriAd(mappingRation);
        }

    }


    public View getInstlView(String mappingRation){
        // Returns null when no adapter is stored under "<key>_instl", for example before handle
        // has run for that key.
        AdViewAdapter adapter = getAdViewAdapter(mappingRation.endsWith("_instl") ? mappingRation : mappingRation + "_instl");
        if (adapter == null) {
            return null;
        }

        return adapter.getContentView();
    }


    /**
     * Asks the stored adapter to clean up; with no adapter stored, nothing happens.
     */
    public void destoryInstlView(String mappingRation){
        AdViewAdapter adapter = getAdViewAdapter(mappingRation.endsWith("_instl") ? mappingRation : mappingRation + "_instl");
        if (adapter == null) {
           return;
        }

        adapter.clean();
    }




    /**
     * 展示插屏广告
     * @param mContext
     * @param mappingRation
     */
    public void showAd(Context mContext, String mappingRation) {
        // The key may carry "_instl" or not: "main" and "main_instl" reach the same adapter.
        AdViewAdapter adapter = getAdViewAdapter(mappingRation.endsWith("_instl") ? mappingRation : mappingRation + "_instl");
        if (adapter != null) {
            LogUtils.i("showAd");
            adapter.showInstl(mContext);
        } else {
            LogUtils.i("Inter adapter is null");
        }
    }

    public void reportClick(String mCurrentPlatfomentTag){
        // The normalized tag, not the caller's original one, is what the adapter receives.
        mCurrentPlatfomentTag = mCurrentPlatfomentTag.endsWith("_instl") ? mCurrentPlatfomentTag : mCurrentPlatfomentTag + "_instl";
        AdViewAdapter adapter = getAdViewAdapter(mCurrentPlatfomentTag);
        if (adapter != null) {
            adapter.reportClick(mCurrentPlatfomentTag);
        } else {
            LogUtils.e("instl adapter is null report click failed");
        }
    }

    public void reportImpression(String mCurrentPlatfomentTag){
        // A missing adapter is only logged as an error, and the impression is not reported.
        mCurrentPlatfomentTag = mCurrentPlatfomentTag.endsWith("_instl") ? mCurrentPlatfomentTag : mCurrentPlatfomentTag + "_instl";
        AdViewAdapter adapter = getAdViewAdapter(mCurrentPlatfomentTag);
        if (adapter != null) {
            adapter.reportImpression(mCurrentPlatfomentTag);
        } else {
            LogUtils.e("instl adapter is null report impression failed");
        }
    }


}
