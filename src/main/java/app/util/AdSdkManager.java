package app.util;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The Pangle ad manager (download controller, permission request), as the small-video pages and
 * the download service reach it. The SDK itself is set up by jhsdk's TTAdManagerHolder.
 */
public class AdSdkManager {

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
