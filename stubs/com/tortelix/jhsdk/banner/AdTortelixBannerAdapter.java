/*
 * Stand-in for the banner adapter of the house ads (tortelix), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderBannerAdapter under the network name
 * "tortelix" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.banner;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderBannerAdapter;

public class AdTortelixBannerAdapter extends PlaceholderBannerAdapter {

    /** Registers under "tortelix_banner". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("tortelix_banner", AdTortelixBannerAdapter.class);
    }
}
