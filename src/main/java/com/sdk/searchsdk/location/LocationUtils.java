/*
 * Static helpers that ask the system LocationManager whether the GPS, network or passive provider,
 * or any named provider, is currently enabled.
 */
package com.sdk.searchsdk.location;

import android.content.Context;
import android.location.LocationManager;
import android.support.annotation.NonNull;

public class LocationUtils {

    public static boolean isGpsEnabled(@NonNull final Context context) {
        return isProviderEnabled(context, LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkEnabled(@NonNull final Context context) {
        return isProviderEnabled(context, LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isPassiveEnabled(@NonNull final Context context) {
        return isProviderEnabled(context, LocationManager.PASSIVE_PROVIDER);
    }

    public static boolean isProviderEnabled(@NonNull final Context context, @NonNull final String provider) {
        // A LocationManager is fetched from the context on every call; nothing is cached between
        // calls.
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(provider);
    }
}
