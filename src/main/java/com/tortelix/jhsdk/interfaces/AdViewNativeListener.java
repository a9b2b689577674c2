package com.tortelix.jhsdk.interfaces;

import java.util.ArrayList;

/**
 * The app's listener for native (feed) ads. The key given back is the slot key without its
 * "_native" suffix.
 */
public interface AdViewNativeListener {
    /** The loaded ads, each a NativeAdModel. */
    void onAdRecieved(String key, ArrayList list);

    void onAdFailed(String key);

    void onAdStatusChanged(String key, int status);
}
