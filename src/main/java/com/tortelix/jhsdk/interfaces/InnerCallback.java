/*
 * Declares the events that an ad network adapter reports to its manager. Each event is tagged with
 * the reporting AdViewManager, the network's AdModel and a key, so one implementation can serve
 * every manager and slot.
 */
package com.tortelix.jhsdk.interfaces;

import android.view.ViewGroup;

import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;

import java.util.List;

/**
 * What an adapter reports to its manager (implemented by AdViewManager.AdInnerCallBack, which
 * passes the events on to the app's listener).
 */
public interface InnerCallback {
    void onAdClosed(AdViewManager manager, AdModel adModel, String key);

    void onAdClick(AdViewManager manager, AdModel adModel, String key);

    void onAdDisplyed(AdViewManager manager, AdModel adModel, String key);

    void onAdFailed(AdViewManager manager, AdModel adModel, String key);

    void onAdReady(AdViewManager manager, AdModel adModel, String key);

    void onAdRecieved(AdViewManager manager, AdModel adModel, String key);

    /**
     * Unlike onAdRecieved, this event also carries the list of ads that were loaded.
     */
    void onAdReturned(AdViewManager manager, AdModel adModel, String key, List list);

    void onAdShowFailed(AdViewManager manager, AdModel adModel, String key);

    /**
     * Has the same type and status parameters as AdViewSplashListener.onAdSplashNotifyCallback,
     * plus the manager and the network.
     */
    void onAdSplashNotifyCallback(AdViewManager manager, AdModel adModel, String key, ViewGroup viewGroup, int type, int status);

    void onAdStatusChanged(AdViewManager manager, AdModel adModel, String key, int status);

    void onAdRewardVideoCached(AdViewManager manager, AdModel adModel, String key);

    void onAdRewardVideoStart(AdViewManager manager, AdModel adModel, String key);

    void onAdRewardVideoComplete(AdViewManager manager, AdModel adModel, String key);

    void onAdRewardVideoReward(AdViewManager manager, AdModel adModel, String key);

    /**
     * The only event without a key; the AdModel's own key and suffix fields name the slot.
     */
    void onAdRotated(AdViewManager manager, AdModel adModel);
}
