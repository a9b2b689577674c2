/*
 * Reports the device's connection state, all read from the active NetworkInfo through
 * activeNetwork. getNetworkGeneration maps the mobile subtype to a generation code, and
 * getNetworkType and getNetworkLevel build their text and level values on it.
 * getMobileOperatorType reads the SIM operator code separately, and getIpv4Address walks the
 * network interfaces without the ConnectivityManager.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The device's connection: whether it is up, its kind, the mobile generation and operator, the IP. */
public class NetworkUtils {

    /**
     * Each check asks for the active network again, so the three checks may see different states
     * if the connection changes between calls.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi also requires isConnected, so a Wi-Fi network that is still connecting counts as
        // not connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** The mobile generation: 1 = 2G, 2 = 3G, 3 = 4G, 4 = 5G; 0 on Wi-Fi, offline or unknown. */
    public static int getNetworkGeneration(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi, offline and connecting networks all return 0 here, the same code as an unknown
        // mobile subtype.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Subtypes are grouped by generation; IWLAN (calls over Wi-Fi) is counted with LTE as 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 3;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 4;
            // Subtypes not listed, such as NETWORK_TYPE_UNKNOWN, fall back to 0.
            default:
                return 0;
        }
    }

    /** "WIFI", "2G", "3G", "4G", "5G", "NONE" when offline, "UNKNOWN" otherwise. */
    public static String getNetworkType(Context context) {
        // The order matters: offline is ruled out first, then Wi-Fi, so only mobile links reach
        // the generation lookup.
        if (!isConnected(context)) {
            return "NONE";
        }
        if (isWifiConnected(context)) {
            return "WIFI";
        }
        int generation = getNetworkGeneration(context);
        // The generation code is one below the G number: code 3 (LTE) gives "4G", and code 1 gives
        // "2G".
        return generation == 0 ? "UNKNOWN" : (generation + 1) + "G";
    }

    /** 1 = Wi-Fi, 2 = 2G, 3 = 3G, 4 = 4G, 5 = 5G; 0 offline or unknown. */
    public static int getNetworkLevel(Context context) {
        // Wi-Fi wins first; an offline device then reaches the generation lookup, which returns 0,
        // so the level is 0.
        if (isWifiConnected(context)) {
            return 1;
        }
        int generation = getNetworkGeneration(context);
        // Example: an LTE link has generation 3 and gives level 4; a 2G link has generation 1 and
        // gives level 2.
        return generation == 0 ? 0 : generation + 1;
    }

    /** The SIM's operator: 1 = China Mobile, 2 = China Unicom, 3 = China Telecom, 0 = other or none. */
    public static int getMobileOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns the SIM's MCC followed by its MNC, which is matched exactly
        // below.
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            // Any other code, including the empty string returned without a SIM, maps to 0.
            default:
                return 0;
        }
    }

    /** The first IPv4 address of an interface that is up and not loopback, or "" when there is none. */
    public static String getIpv4Address() {
        try {
            // Interfaces are visited in the order the system lists them, so on a device with
            // several active links the result depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down or loopback are skipped before their addresses are
                // read.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are passed over, so an interface that has only IPv6 addresses
                    // yields nothing.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the walk, such as a SocketException, is logged, and the method
            // answers "".
            Logger.e("NetworkUtils", "no network interface: " + e.getMessage());
        }
        return "";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which every caller
        // above treats as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
