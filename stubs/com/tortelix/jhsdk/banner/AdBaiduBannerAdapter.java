/*
 * Stand-in for the banner adapter of Baidu Mobads, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderBannerAdapter under the network name
 * "baidu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.banner;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderBannerAdapter;

public class AdBaiduBannerAdapter extends PlaceholderBannerAdapter {

    /** Registers under "baidu_banner". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("baidu_banner", AdBaiduBannerAdapter.class);
    }
}
