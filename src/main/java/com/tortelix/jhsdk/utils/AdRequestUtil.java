/*
 * Turns the app key, the slot id and device facts from DeviceUtils into one URL query. Each text
 * value goes through StringUtils.utf8Encode, so a null or empty value becomes an empty parameter
 * such as "brand=" and never the word "null".
 */
package com.tortelix.jhsdk.utils;

import android.content.Context;

import com.tortelix.jhsdk.Constant;

/**
 * Builds the query of a slot's config request.
 */
public class AdRequestUtil {

    /**
     * "ak=<app key>&adslot_id=<slot>&sdk_ver=..&app_ver=..&os=android&os_ver=..&brand=..&model=..
     * &uuid=<device fingerprint>&sw=..&sh=..", each value URL-encoded.
     */
    public static String createJoinParamString(Context context, String appKey, String adSlotId) {
        // os is a constant, and sw and sh are whole pixel counts from the display metrics, so
        // these three are added without encoding.
        return "ak=" + StringUtils.utf8Encode(appKey)
                + "&adslot_id=" + StringUtils.utf8Encode(adSlotId)
                + "&sdk_ver=" + StringUtils.utf8Encode(Constant.API_VERSION)
                + "&app_ver=" + StringUtils.utf8Encode(DeviceUtils.getVersionName(context))
                + "&os=android"
                + "&os_ver=" + StringUtils.utf8Encode(DeviceUtils.getOsVersoinRelease())
                + "&brand=" + StringUtils.utf8Encode(DeviceUtils.getDeviceBrand())
                + "&model=" + StringUtils.utf8Encode(DeviceUtils.getDeviceModel())
                + "&uuid=" + StringUtils.utf8Encode(DeviceUtils.getFingerprint(context))
                + "&sw=" + context.getResources().getDisplayMetrics().widthPixels
                + "&sh=" + context.getResources().getDisplayMetrics().heightPixels;
    }
}
