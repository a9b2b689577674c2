package com.tortelix.jhsdk.interfaces;

/**
 * The app's listener for interstitial ads: the events AdViewManager.AdInnerCallBack reports for
 * an AdViewInterManager. The key given back is the slot key without its "_instl" suffix.
 */
public interface AdViewInterListener {
    void onAdFailed(String key);

    void onAdReady(String key);

    void onAdRecieved(String key);

    void onAdDisplay(String key);

    void onAdClick(String key);

    void onAdDismiss(String key);
}
