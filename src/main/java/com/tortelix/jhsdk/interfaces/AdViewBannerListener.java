package com.tortelix.jhsdk.interfaces;

/**
 * The app's listener for banner ads. The key given back is the slot key without its "_banner"
 * suffix.
 */
public interface AdViewBannerListener {
    void onAdFailed(String key);

    void onAdReady(String key);

    void onAdDisplay(String key);

    void onAdClose(String key);

    void onAdClick(String key);
}
