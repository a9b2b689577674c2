/*
 * Stand-in for the splash adapter of GDT (Tencent Guangdiantong), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderSplashAdapter under the network name
 * "gdt" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.splash;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderSplashAdapter;

public class AdGdtSplashAdapter extends PlaceholderSplashAdapter {

    /** Registers under "gdt_spread". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("gdt_spread", AdGdtSplashAdapter.class);
    }
}
