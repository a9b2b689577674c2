/*
 * Stand-in for the native (feed) adapter of Baidu Mobads, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderNativeAdapter under the network name
 * "baidu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.natives;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderNativeAdapter;

public class AdBaiduNativeAdapter extends PlaceholderNativeAdapter {

    /** Registers under "baidu_native". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("baidu_native", AdBaiduNativeAdapter.class);
    }
}
