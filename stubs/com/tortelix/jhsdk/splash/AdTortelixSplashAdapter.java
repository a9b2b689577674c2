/*
 * Stand-in for the splash adapter of the house ads (tortelix), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderSplashAdapter under the network name
 * "tortelix" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.splash;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderSplashAdapter;

public class AdTortelixSplashAdapter extends PlaceholderSplashAdapter {

    /** Registers under "tortelix_spread". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("tortelix_spread", AdTortelixSplashAdapter.class);
    }
}
