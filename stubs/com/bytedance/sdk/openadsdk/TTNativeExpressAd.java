/*
 * Stand-in for Pangle (ByteDance openadsdk) TTNativeExpressAd (an ad that draws its own view): not
 * the vendor's code; written from this app's callers.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    /** Builds the view and reports onRenderSuccess; onAdShow follows when the view is shown. */
    void render();

    View getExpressAdView();

    void setSlideIntervalTime(int intervalMillis);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
