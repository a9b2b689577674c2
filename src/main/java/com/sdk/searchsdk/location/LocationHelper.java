package com.sdk.searchsdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the device location from the enabled providers of LocationRequest.DEFAULT (GPS, network,
 * passive) and hands it to onLocationChanged. With no enabled provider, a refused permission or
 * no fix before the request's timeout, onLocationFailed is called instead.
 */
public abstract class LocationHelper {

    public final Context context;
    public final LocationConfig config;
    public final LocationRequest request = LocationRequest.DEFAULT;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stop();
            onLocationFailed();
        }
    };

    public final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeoutTask);
            if (config.onceLocation) {
                stop();
            }
            LocationHelper.this.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Context context, LocationConfig config) {
        this.context = context.getApplicationContext();
        this.config = config == null ? new LocationConfig() : config;
    }

    public abstract void onLocationChanged(Location location);

    public abstract void onLocationFailed();

    @SuppressLint("MissingPermission")
    public void start() {
        List<String> providers = enabledProviders();
        if (providers.isEmpty()) {
            onLocationFailed();
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (config.cacheEnabled) {
                for (String provider : providers) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                        if (config.onceLocation) {
                            return;
                        }
                        break;
                    }
                }
            }
            for (String provider : providers) {
                if (config.onceLocation) {
                    manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                } else {
                    manager.requestLocationUpdates(provider, Math.max(config.interval, 0), request.getMinDistance(), listener, Looper.getMainLooper());
                }
            }
            handler.postDelayed(timeoutTask, request.getTimeout());
        } catch (SecurityException e) {
            stop();
            onLocationFailed();
        }
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        handler.removeCallbacks(timeoutTask);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(listener);
    }

    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        if (request.isUseGps() && LocationUtils.isGpsEnabled(context)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (request.isUseNetwork() && LocationUtils.isNetworkEnabled(context)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (request.isUsePassive() && LocationUtils.isPassiveEnabled(context)) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        }
        return providers;
    }
}
