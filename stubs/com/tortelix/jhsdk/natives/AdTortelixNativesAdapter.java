/*
 * Stand-in for the native (feed) adapter of the house ads (tortelix), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderNativeAdapter under the network name
 * "tortelix" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.natives;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderNativeAdapter;

public class AdTortelixNativesAdapter extends PlaceholderNativeAdapter {

    /** Registers under "tortelix_native". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("tortelix_native", AdTortelixNativesAdapter.class);
    }
}
