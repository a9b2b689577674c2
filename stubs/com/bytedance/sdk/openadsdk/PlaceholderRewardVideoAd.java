/*
 * Part of the Pangle (ByteDance openadsdk) stand-in: not the vendor's code. The placeholder reward
 * video: it plays nothing, and showing it reports to the app's listener, in order, shown, clicked,
 * finished, the verified reward (the slot's name and amount) and closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

class PlaceholderRewardVideoAd implements TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    PlaceholderRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onAdShow();
                target.onAdVideoBarClick();
                target.onVideoComplete();
                target.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                target.onAdClose();
            }
        });
    }
}
