/*
 * Delivers a loaded draw-feed ad object from the ad SDK to the implementer.
 */
package app.callback;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public interface DrawAdCallback {
    void onDrawAdLoaded(TTDrawFeedAd ad);
}
