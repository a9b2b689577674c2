/*
 * Stand-in for Pangle (ByteDance openadsdk) TTRewardVideoAd: not the vendor's code; written from
 * this app's callers.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /**
     * The stand-in plays no video: showing reports, in order, onAdShow, onAdVideoBarClick,
     * onVideoComplete, onRewardVerify(true, amount, name) and onAdClose.
     */
    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name);

        void onSkippedVideo();
    }
}
