/*
 * Stand-in for Pangle (ByteDance openadsdk) TTAdManager: not the vendor's code; written from this
 * app's callers.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdConfig config;
    private final TTGlobalAppDownloadController downloadController = new TTGlobalAppDownloadController();

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTGlobalAppDownloadController getGlobalAppDownloadController(Context context) {
        return downloadController;
    }
}
