/*
 * Stand-in for the reward video adapter of the house ads (tortelix), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderRewardVideoAdapter under the network name
 * "tortelix" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.rewardvideo;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderRewardVideoAdapter;

public class AdTortelixRewardVideoAdapter extends PlaceholderRewardVideoAdapter {

    /** Registers under "tortelix_rewardvideo". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("tortelix_rewardvideo", AdTortelixRewardVideoAdapter.class);
    }
}
