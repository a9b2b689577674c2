package com.tortelix.jhsdk.interfaces;

import android.view.ViewGroup;

/**
 * The app's listener for splash ads. The key given back is the slot key without its "_spread"
 * suffix.
 */
public interface AdViewSplashListener {
    void onAdRecieved(String key);

    void onAdDisplay(String key);

    void onAdClick(String key);

    void onAdClose(String key);

    void onAdFailed(String key);

    void onAdSplashNotifyCallback(String key, ViewGroup viewGroup, int type, int status);
}
