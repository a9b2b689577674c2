/*
 * Stand-in for Pangle (ByteDance openadsdk) TTSplashAd: not the vendor's code; written from this
 * app's callers.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    /**
     * onAdShow comes when the splash view is shown, onAdClicked when it is clicked, and
     * onAdTimeOver when its countdown ends.
     */
    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
