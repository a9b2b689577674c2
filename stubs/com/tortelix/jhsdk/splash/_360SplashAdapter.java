/*
 * Stand-in for the splash adapter of 360, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderSplashAdapter under the network name
 * "qihu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.splash;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderSplashAdapter;

public class _360SplashAdapter extends PlaceholderSplashAdapter {

    /** Registers under "qihu_spread". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("qihu_spread", _360SplashAdapter.class);
    }
}
