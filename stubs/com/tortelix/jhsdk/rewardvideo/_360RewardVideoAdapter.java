/*
 * Stand-in for the reward video adapter of 360, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderRewardVideoAdapter under the network name
 * "qihu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.rewardvideo;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderRewardVideoAdapter;

public class _360RewardVideoAdapter extends PlaceholderRewardVideoAdapter {

    /** Registers under "qihu_rewardvideo". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("qihu_rewardvideo", _360RewardVideoAdapter.class);
    }
}
