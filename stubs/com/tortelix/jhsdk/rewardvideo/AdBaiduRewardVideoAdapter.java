/*
 * Stand-in for the reward video adapter of Baidu Mobads, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderRewardVideoAdapter under the network name
 * "baidu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.rewardvideo;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderRewardVideoAdapter;

public class AdBaiduRewardVideoAdapter extends PlaceholderRewardVideoAdapter {

    /** Registers under "baidu_rewardvideo". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("baidu_rewardvideo", AdBaiduRewardVideoAdapter.class);
    }
}
