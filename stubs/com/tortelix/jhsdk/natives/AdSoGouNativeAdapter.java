/*
 * Stand-in for the native (feed) adapter of Sogou, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderNativeAdapter under the network name
 * "sogou" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.natives;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderNativeAdapter;

public class AdSoGouNativeAdapter extends PlaceholderNativeAdapter {

    /** Registers under "sogou_native". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("sogou_native", AdSoGouNativeAdapter.class);
    }
}
