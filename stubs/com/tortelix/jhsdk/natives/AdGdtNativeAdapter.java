/*
 * Stand-in for the native (feed) adapter of GDT (Tencent Guangdiantong), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderNativeAdapter under the network name
 * "gdt" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.natives;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderNativeAdapter;

public class AdGdtNativeAdapter extends PlaceholderNativeAdapter {

    /** Registers under "gdt_native". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("gdt_native", AdGdtNativeAdapter.class);
    }
}
