package com.sdk.searchsdk.location;

/**
 * Settings of one LocationHelper: cached fix allowed, address wanted, a single fix or updates
 * every interval milliseconds.
 */
public class LocationConfig {
    public boolean cacheEnabled = true;
    public boolean needAddress;
    public boolean onceLocation;
    public long interval = 2000;

    public LocationConfig setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public LocationConfig setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public LocationConfig setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public LocationConfig setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
