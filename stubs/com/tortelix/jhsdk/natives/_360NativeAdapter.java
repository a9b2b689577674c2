/*
 * Stand-in for the native (feed) adapter of 360, an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderNativeAdapter under the network name
 * "qihu" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.natives;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderNativeAdapter;

public class _360NativeAdapter extends PlaceholderNativeAdapter {

    /** Registers under "qihu_native". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("qihu_native", _360NativeAdapter.class);
    }
}
