/*
 * Stand-in for Pangle (ByteDance openadsdk) TTAdSdk: not the vendor's code; written from this
 * app's callers. Ads are plain stand-ins (see TTAdNative): no ad server is contacted.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        MANAGER.config = config;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
