/*
 * Stand-in for Umeng share's PlatformConfig: not the vendor's code; written from this app's callers.
 * It keeps the WeChat app id and secret the app registers; the stand-in sign-in needs neither.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static volatile String weixinAppId;
    public static volatile String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
