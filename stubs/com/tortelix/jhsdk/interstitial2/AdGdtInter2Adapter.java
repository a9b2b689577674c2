/*
 * Stand-in for the interstitial adapter of GDT (Tencent Guangdiantong), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderInterAdapter under the network name
 * "gdt" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.interstitial2;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderInterAdapter;

public class AdGdtInter2Adapter extends PlaceholderInterAdapter {

    /** Registers under "gdt_instl". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("gdt_instl", AdGdtInter2Adapter.class);
    }
}
