package com.calroza.tqgamesdk.api;

import android.content.Context;

import com.calroza.tqgamesdk.utils.DeviceInfoUtil;

/**
 * Request facts of the game SDK's calls.
 */
public class RewardRequest {

    public static final String SDK_VERSION = "1.0";

    /** The User-Agent: the system's HTTP agent, then the SDK, app and package names. */
    public static String getUserAgent(Context context) {
        String system = System.getProperty("http.agent", "Android");
        return system + " TQGameSDK/" + SDK_VERSION + " " + context.getPackageName() + "/" + DeviceInfoUtil.getAppVersion(context);
    }
}
