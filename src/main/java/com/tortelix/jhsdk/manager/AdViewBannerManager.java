/*
 * Drives banner ads for placement keys that end in "_banner". requestAd registers a listener,
 * resets the ad model and runs a LoadAdRunnable on the scheduler. handle then turns the ration's
 * active AdModel into an AdViewAdapter and binds it to the key's AdViewLayout. The rotate methods
 * pick the next model from the ration, make it active and post a RequestPlatformAd to handler,
 * either at once or after a delay. Delayed rotations are kept per key in scheduledFutureMap, so
 * handle can cancel one before it shows a new ad.
 */
package com.tortelix.jhsdk.manager;

import android.content.Context;

import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.AdViewBannerListener;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.LogUtils;
import com.tortelix.jhsdk.utils.NetUtils;
import com.tortelix.jhsdk.view.AdViewLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AdViewBannerManager extends AdViewManager {

    /**
     * Shared instance. getInstance keeps the first Context it is given, and later calls ignore
     * their argument.
     */
    public static AdViewBannerManager mAdViewBannerManager;

    /**
     * Holds the latest 5-second rotation future for each key. Each rotateThreadedDelayed call
     * replaces the previous entry, so handle can cancel only the newest one.
     */
    public Map<String, ScheduledFuture> scheduledFutureMap = new HashMap<>();

    public AdViewBannerManager(Context context) {
        super(context);
    }

    public static AdViewBannerManager getInstance(Context context) {
        if (mAdViewBannerManager == null) {
            mAdViewBannerManager = new AdViewBannerManager(context);
        }
        return mAdViewBannerManager;
    }


    /**
     * Callers may pass the key with or without the suffix: "home" becomes "home_banner", and
     * "home_banner" is kept as it is.
     */
    public AdViewLayout getAdViewLayout(Context context, String mappingRation) {
        return super.getView(context, this, mappingRation.endsWith("_banner") ? mappingRation : mappingRation + "_banner");

    }



    @Override
    public void rotateAd(String mappingRation) {
        // The next model is made active before RequestPlatformAd is posted for the key.
        AdModel adModel = getAdModel(getAdRation(mappingRation));
        getAdRation(mappingRation).setActiveAd(adModel);
        handler.post(new RequestPlatformAd(this, mappingRation));
    }

    @Override
    public void rotateThreadedPri(String mappingRation, int pri) {
        // pri is a delay in seconds; handle passes 5 after a network check fails. The future is
        // not stored, so handle's cancel step never reaches this retry.
        getScheduler().schedule(new RotatePriAd(this, mappingRation), pri, TimeUnit.SECONDS);
    }

    @Override
    public void rotateThreadedDelayed(final String mappingRation) {
        ScheduledFuture scheduledFuture = null;
        // Fixed 5-second delay, used when no model was active or the layout is not on screen.
        scheduledFuture = getScheduler().schedule(new RotatePriAd(this, mappingRation), 5L, TimeUnit.SECONDS);

        scheduledFutureMap.put(mappingRation, scheduledFuture);
    }

    @Override
    public void rotatePriAd(String mappingRation) {
        AdModel adModel = getAdModel(getAdRation(mappingRation));
        getAdRation(mappingRation).setActiveAd(adModel);
        handler.post(new RequestPlatformAd(this, mappingRation));
    }

    @Override
    public void handle(String mappingRation) {
        try {
            final AdModel adModel = getAcitveAd(mappingRation);
            if (adModel == null) {
                LogUtils.i("adModel is null");
                // With no active ad, one is chosen now but not shown; the rotation scheduled 5
                // seconds later carries on from there.
                getAdRation(mappingRation).setActiveAd(getAdModel(getAdRation(mappingRation)));

                rotateThreadedDelayed(mappingRation);
                return;
            }


            if (!NetUtils.isNetworkAvailable(getContext())) {
                LogUtils.i("network is unavailable");
                // When offline, the key is retried in 5 seconds instead of failing the listener.
                rotateThreadedPri(mappingRation, 5);
                return;
            }


            if (getAcitveAd(mappingRation) != null) {
                LogUtils.i("ad name=" + adModel.getNa());
            }

            // cancel a pending delayed rotation before showing a new ad
            if (scheduledFutureMap.get(mappingRation) != null && !scheduledFutureMap.get(mappingRation).isDone()) {
                scheduledFutureMap.get(mappingRation).cancel(true);
            }

            // A missing layout ends the cycle, and the listener is told with the suffix stripped:
            // "home_banner" reports "home".
            AdViewLayout mAdViewLayout = getView(this, mappingRation);
            if (mAdViewLayout == null) {
                AdViewBannerListener mBannerListener = (AdViewBannerListener) getAdInteface(mappingRation, "_banner");

                if (null != mBannerListener) {

                    mBannerListener.onAdFailed(mappingRation.replace("_banner", ""));

                }
                return;
            }


            AdViewAdapter mAdapter = getAdViewAdapter(mappingRation);
            // A stopped banner whose layout is hidden ends rotation here with nothing rescheduled.
            // A hidden banner that is still running falls through to the 5-second retry below.
            if (mAdapter != null && mAdapter.isBannerStoped() && !mAdViewLayout.isShown()) {
                return;
            }


            if (!mAdViewLayout.isShown()) {
                rotateThreadedDelayed(mappingRation);
                return;
            }


            // The same callback goes to both the layout and the adapter. The adapter is stored
            // under the key before handle() starts it.
            AdInnerCallBack mCallBack = new AdInnerCallBack();

            AdViewAdapter customAdapter = AdViewAdapter.handleAd(this, adModel);
            if (customAdapter != null) {

                mAdViewLayout.updateInterface(customAdapter, mCallBack);
                customAdapter.setAdapterCallback(mCallBack);
                storeAdapter(mappingRation, customAdapter);
                customAdapter.handle();

            }
        } catch (Exception e) {
            // Any failure moves straight on to the next model through rotatePriAd instead of
            // waiting.
            e.printStackTrace();
            rotatePriAd(mappingRation);
        }
    }


    public void init(SDKConfiguration configuration, String mappingRation) {
        super.init(configuration, mappingRation, "_banner");
    }


    /**
     * The load task is queued only after the listener is set and the model is reset for the key.
     */
    public void requestAd(Context context, String mappingRation, AdViewBannerListener mListener) {
        setAdListener(mappingRation, "_banner", mListener);
        resetAdModel(mappingRation, "_banner");

        getScheduler().execute(new LoadAdRunnable(context, this, mappingRation, "_banner"));

    }
}
