/*
 * Holds options for a location request: minimum interval, minimum distance, timeout and which of
 * the GPS, network and passive providers to use. Numeric fields start at -1, meaning unset, and
 * their getters substitute defaults; setters return this so calls can be chained.
 */
package com.sdk.searchsdk.location;

import android.support.annotation.IntRange;

/**
 * 位置信息请求
 */

public class LocationRequest {

    /**
     * Shared instance with every field at its initial value, so its getters give the defaults.
     */
    public static final LocationRequest DEFAULT = new LocationRequest();

    public long minTime = -1;
    public float minDistance = -1;
    public int timeout = -1;

    public boolean useGps = true;
    public boolean useNetwork = true;
    public boolean usePassive = true;

    /**
     * 请求最小间隔，以毫秒为单位，默认为300s
     */
    public long getMinTime() {
        return minTime <= 0 ? 300000L : minTime;
    }

    /**
     * 请求最小位移距离间隔，默认为100
     */
    public float getMinDistance() {
        return minDistance <= 0 ? 100f : minDistance;
    }

    /**
     * 请求超时时间，以毫秒为单位，默认为60s
     */
    public int getTimeout() {
        // Unlike the two getters above, only negative values fall back here: a timeout of 0
        // written directly to the field is returned as 0, while a minTime of 0 becomes 300000.
        return timeout <= -1 ? 60*1000 : timeout;
    }

    /**
     * 是否使用GPS定位，默认使用
     */
    public boolean isUseGps() {
        return useGps;
    }

    /**
     * 是否使用网络定位，默认使用
     */
    public boolean isUseNetwork() {
        return useNetwork;
    }

    /**
     * 是否使用被动定位，默认使用
     */
    public boolean isUsePassive() {
        return usePassive;
    }



    /**
     * 设置请求超时时间，以毫秒为单位，仅接受大于0的值
     */
    public LocationRequest setTimeout(@IntRange(from = 1) int timeout) {
        if (timeout > 0) {
            this.timeout = timeout;
        }
        return this;
    }

    /**
     * 设置是否使用{@link android.location.LocationManager#NETWORK_PROVIDER}。
     */
    public LocationRequest setUseNetwork(final boolean useNetwork) {
        this.useNetwork = useNetwork;
        return this;
    }

    /**
     * 设置是否使用{@link android.location.LocationManager#PASSIVE_PROVIDER}
     */
    public LocationRequest setUsePassive(final boolean usePassive) {
        this.usePassive = usePassive;
        return this;
    }

    /**
     * 设置是否使用{@link android.location.LocationManager#GPS_PROVIDER}
     */
    public LocationRequest setUseGps(final boolean useGps) {
        this.useGps = useGps;
        return this;
    }
}
