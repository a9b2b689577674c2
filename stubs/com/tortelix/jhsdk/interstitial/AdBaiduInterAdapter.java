/*
 * Stand-in for the interstitial adapter of Baidu Mobads, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderInterAdapter under the network name
 * "baidu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.interstitial;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderInterAdapter;

public class AdBaiduInterAdapter extends PlaceholderInterAdapter {

    /** Registers under "baidu_instl". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("baidu_instl", AdBaiduInterAdapter.class);
    }
}
