/*
 * Stand-in for the splash adapter of Baidu Mobads, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderSplashAdapter under the network name
 * "baidu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.splash;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderSplashAdapter;

public class AdBaiduSplashAdapter extends PlaceholderSplashAdapter {

    /** Registers under "baidu_spread". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("baidu_spread", AdBaiduSplashAdapter.class);
    }
}
