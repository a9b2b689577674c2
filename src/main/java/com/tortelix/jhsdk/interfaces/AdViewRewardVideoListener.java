package com.tortelix.jhsdk.interfaces;

/**
 * The app's listener for reward videos. The key given back is the slot key without its
 * "_rewardvideo" suffix.
 */
public interface AdViewRewardVideoListener {
    void onAdFailed(String key);

    void onAdRecieved(String key);

    void onAdRewardVideoCached(String key);

    void onAdRewardVideoComplete(String key);

    void onAdRewardVideoReward(String key);

    void onAdClose(String key);

    void onAdDisplay(String key);

    void onAdClick(String key);
}
