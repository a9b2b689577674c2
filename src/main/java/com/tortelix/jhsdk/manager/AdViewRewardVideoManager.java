/*
 * Loads and shows reward videos for "_rewardvideo" keys. requestAd registers the listener, resets
 * the model and queues a LoadAdRunnable. handle turns the active AdModel into an adapter and
 * stores it under the key, and showRewardVideo later finds that adapter to play the video in an
 * Activity. A null model or a lost network is reported through onAdFailed. An exception picks the
 * next model through rotateAd, which posts a RequestPlatformAd to handler.
 */
package com.tortelix.jhsdk.manager;

import android.app.Activity;
import android.content.Context;

import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.AdViewRewardVideoListener;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.LogUtils;
import com.tortelix.jhsdk.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AdViewRewardVideoManager extends AdViewManager {

    /**
     * Shared instance. getInstance keeps the first Context it is given, and later calls ignore
     * their argument.
     */
    public static AdViewRewardVideoManager mAdViewRewardVideoManager;

    /**
     * Futures for the 5-second delayed rotation, one per key. A new schedule for a key replaces
     * the one stored before.
     */
    public Map<String, ScheduledFuture> scheduledFutureMap = new HashMap<>();

    public AdViewRewardVideoManager(Context context) {
        super(context);
    }

    public static AdViewRewardVideoManager getInstance(Context context) {
        if (mAdViewRewardVideoManager == null) {
            mAdViewRewardVideoManager = new AdViewRewardVideoManager(context);
        }
        return mAdViewRewardVideoManager;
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
    public void rotateThreadedDelayed(final String mappingRation) {
        ScheduledFuture scheduledFuture = null;

        // Fixed 5-second delay before the key is rotated to its next model.
        scheduledFuture = getScheduler().schedule(new RotatePriAd(this, mappingRation), 5L, TimeUnit.SECONDS);

        scheduledFutureMap.put(mappingRation, scheduledFuture);

    }

    @Override
    public void rotatePriAd(String mappingRation) {
        AdModel adModel = getAdModel(getAdRation(mappingRation));
        getAdRation(mappingRation).setActiveAd(adModel);
        handler.post(new RequestPlatformAd(this, mappingRation));
    }


    public void init(SDKConfiguration configuration, String mappingRation) {

        super.init(configuration, mappingRation, "_rewardvideo");

    }

    /**
     * The listener is set and the model reset before the load task is queued for the key.
     */
    public void requestAd(Context context, String mappingRation, AdViewRewardVideoListener mListner) {
        setAdListener(mappingRation, "_rewardvideo", mListner);
        resetAdModel(mappingRation, "_rewardvideo");

        getScheduler().execute(new LoadAdRunnable(context, this, mappingRation, "_rewardvideo"));
    }


    /**
     * 展示广告
     * @param mContext
     * @param mappingRation
     */
    public void showRewardVideo(Activity mContext, String mappingRation){
        // Callers may omit the suffix: "level1" is looked up as "level1_rewardvideo".
        AdViewAdapter adapter = getAdViewAdapter(!mappingRation.endsWith("_rewardvideo") ? mappingRation + "_rewardvideo" : mappingRation);
        if (null != adapter) {
            LogUtils.i("showAd");
            // Playback needs an Activity and uses whichever adapter handle last stored for the
            // key.
            adapter.showAdRewardVideo(mContext);
        } else {
            LogUtils.i("reward video adapter is null");
        }
    }



    @Override
    public void handle(String mappingRation) {

        try {
            AdModel adModel = getAcitveAd(mappingRation);
            // The listener is fetched first so that both early-exit paths can report to it.
            AdViewRewardVideoListener rewardVideoListener = (AdViewRewardVideoListener)getAdInteface(mappingRation, "_rewardvideo");
            if (adModel == null) {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onAdFailed("ad model is null");
                }

                return;
            }

            if (!NetUtils.isNetworkAvailable(getContext())) {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onAdFailed("network not available");
                }
                return;

            }
            AdViewAdapter customAdapter = AdViewAdapter.handleAd(this, adModel);

            if (customAdapter != null) {
                AdInnerCallBack mCallBack = new AdInnerCallBack();
                customAdapter.setAdapterCallback(mCallBack);
                // The adapter is stored before handle() so that showRewardVideo can find it by
                // key.
                storeAdapter(mappingRation,customAdapter);
                customAdapter.handle();

            }
        } catch (Exception e) {
            // The exception path uses rotateAd, whose body is the same as rotatePriAd here, to
            // select the next model.
            rotateAd(mappingRation);
        }
    }


}
