/*
 * Collects the query parameters for an ad request as a map, which AdBannerLoader.buildQuery turns
 * into a URL-encoded query string. It fixes ad_type at 7 and os at android, and adds device
 * identifiers from DeviceInfo and the screen size from ScreenUtils2.
 */
package com.sdk.searchsdk.ad;

import android.content.Context;

import com.sdk.searchsdk.utils.DeviceInfo;
import com.sdk.searchsdk.utils.HashUtils;
import com.sdk.searchsdk.utils.ScreenUtils2;

import java.util.HashMap;

public class AdRequestParams extends HashMap<String, Object> {//广告请求的参数
	/* 广告加载时的默认参数 */
	public AdRequestParams(Context context, String pid, String adSpace) {
		// A null pid or adSpace is still stored, and buildQuery sends it as the text null.
		put("pid", pid);//渠道号
		put("ad_space", adSpace);//广告位

        put("ad_type", 7);//广告类型
        put("ad_category", "");//广告种类

        put("package_name", context.getPackageName());//app的包名
        put("device_name", DeviceInfo.getModel());//设备名字
        put("device_brand", DeviceInfo.getBrand());//设备品牌
        put("os", "android");//操作系统
        put("os_version", DeviceInfo.getOsVersionName());//操作系统版本
        put("screen_width", ScreenUtils2.getScreenWidth(context));//屏幕宽
        put("screen_height", ScreenUtils2.getScreenHeight(context));//屏幕高

        put("sn", DeviceInfo.getDeviceId(context));//sn号
        put("ua", DeviceInfo.getUserAgent(context));
        put("sim", DeviceInfo.getImsi(context));//sim卡
        put("android_id", DeviceInfo.getAndroidId(context));//安卓Id

        put("mac", DeviceInfo.getMacAddress(context));//mac地址
        put("cell_ids", DeviceInfo.getCellInfo(context));//基站信息

        // Empty-string entries are still sent, as key= with no value, because buildQuery emits
        // every entry.
        put("ip", "");
        put("client", 1);

		put("version", "2.2.2");
		put("api_ver", "2.2.2");
        put("carrier", "");
		put("lat", "");
		put("lng", "");
        put("is_wifi", "");
        put("access_points", "");
        put("is_tablet", "");

		// 防作弊token, 由ad_space + pid + 包名生成
		put("token", HashUtils.hash(adSpace+pid+context.getPackageName()));
	}

}
