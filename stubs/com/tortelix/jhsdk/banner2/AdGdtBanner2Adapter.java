/*
 * Stand-in for the banner adapter of GDT (Tencent Guangdiantong), an outside ad network that can't be had: not the
 * network's code. It serves the plain placeholder ad of PlaceholderBannerAdapter under the network name
 * "gdt" and reports the same events as the Pangle adapter.
 */
package com.tortelix.jhsdk.banner2;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.adapters.PlaceholderBannerAdapter;

public class AdGdtBanner2Adapter extends PlaceholderBannerAdapter {

    /** Registers under "gdt_banner". */
    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("gdt_banner", AdGdtBanner2Adapter.class);
    }
}
