/*
 * Stand-in for the interstitial adapter of the house ads (tortelix), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderInterAdapter under the network name
 * "tortelix" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.interstitial;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderInterAdapter;

public class AdTortelixInterAdapter extends PlaceholderInterAdapter {

    /** Registers under "tortelix_instl". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("tortelix_instl", AdTortelixInterAdapter.class);
    }
}
