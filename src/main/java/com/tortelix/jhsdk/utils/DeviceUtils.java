/*
 * Static helpers that read device, SIM, network and Wi-Fi details from Android system services and
 * return them as strings or lists. The main path is getFingerprint. It returns the identifier
 * cached in the default SharedPreferences under "FINGER_PRINT". If none is cached,
 * createFingerprint joins getIMEI, a run of Build fields, getAid and getMAC, hashes the result
 * with MD5 and caches the uppercase hex. Telephony and location readers call checkPermission first
 * and return an empty string or null when the permission is denied or no SIM is present.
 * getWifiList builds a deduplicated scan list; the getWifiList* formatters turn it into
 * comma-separated strings that line up position by position.
 */
package com.tortelix.jhsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 手机网络相关的工具类
 */

public class DeviceUtils {

    /***
     * 检查权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        // Checks the permission against this app's own package name through PackageManager, so the
        // answer reflects what the host app declared and was granted.
        if (PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission(permission, context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 唯一标识取决如下字段，如果想要获取到唯一标识，需使用本方法进行获取唯一标识
     *
     * @param context
     * @return
     */
    public static String getFingerprint(Context context) {
        // Reads the cache first, so the MD5 is computed once per preferences store and every later
        // call returns the same string even if device values change.
        String fingerPrint = readFingerprintFromFile(context);

        // A missing key yields null and a stored empty string counts as empty, so both cases
        // regenerate and re-save the fingerprint.
        if (TextUtils.isEmpty(fingerPrint)) {
            fingerPrint = createFingerprint(context);
        }
        return fingerPrint;
    }

    /**
     * 本地读取唯一标识
     *
     * @param context
     * @return
     */
    public static String readFingerprintFromFile(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The same "FINGER_PRINT" key is written by createFingerprint; renaming it on one side
        // only would make every call regenerate.
        return sharedPref.getString("FINGER_PRINT", null);
    }

    /**
     * 创建一个md5的是为手机的唯一标识
     *
     * @return
     */
    public static String createFingerprint(Context context) {

        // getIMEI may itself return a MAC string, or null when an exception occurs; a null is
        // concatenated below as the text "null".
        String deviceID = getIMEI(context);
        StringBuffer deviceinfo = new StringBuffer();
        // The order of appended Build fields is part of the hash input; reordering or adding
        // fields changes the fingerprint of any device that has not cached one yet.
        deviceinfo.append(Build.ID).append(Build.DISPLAY).append(Build.PRODUCT).append(Build.DEVICE).append(Build.BOARD)
                .append(Build.CPU_ABI).append(Build.MANUFACTURER).append(Build.BRAND).append(Build.MODEL)
                .append(Build.BOOTLOADER).append(Build.HARDWARE).append(Build.SERIAL).append(Build.TYPE)
                .append(Build.TAGS).append(Build.FINGERPRINT).append(Build.HOST).append(Build.USER);

        // Input order is device id, Build fields, ANDROID_ID, then MAC; getMAC is therefore called
        // a second time when getIMEI already fell back to it.
        String fingerPrint = deviceID + deviceinfo.toString() + getAid(context) + getMAC(context);
        MessageDigest localMessageDigest = null;
        try {
            localMessageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Feeds the bytes of the default charset encoding into the digest, using the string's
        // character count as the byte count.
        localMessageDigest.update(fingerPrint.getBytes(), 0, fingerPrint.length());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder strBuilder = new StringBuilder();

        for (int i = 0; i < arrayOfByte.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, and values up to 15 get a
            // leading zero so every byte becomes two hex digits: for example 0x0A gives "0" + "a"
            // = "0a", and 0xFF gives "ff".
            if ((arrayOfByte[i] & 0xFF) <= 15)
                strBuilder.append("0");
            strBuilder.append(Integer.toHexString(arrayOfByte[i] & 0xFF));
        }

        // Sixteen MD5 bytes become 32 hex characters, uppercased, for example "0AFF…".
        String finger = strBuilder.toString().toUpperCase();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously before returning, so a following readFingerprintFromFile
        // sees the new value.
        sharedPref.edit().putString("FINGER_PRINT", finger).commit();
        return finger;
    }

    /***
     * 获取IMSI，不足15位时补0
     *
     * @param context
     * @return
     */

    public static String getIMSI(Context context) {
        // The result is padded to at least 15 characters whether or not the permission is granted.
        // For example, a subscriber id "46000123" (8 chars) gets 7 zeros appended; with no
        // permission the result is fifteen "0" characters.
        String imsi = "";
        StringBuilder imsiBuilder = new StringBuilder();
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                if (tel.getSubscriberId() == null) {
                    imsi = "";
                } else {
                    imsi = tel.getSubscriberId();
                }
                imsiBuilder.append(imsi);
            }
            // Runs even when the permission check failed, because imsiBuilder is then empty and
            // becomes fifteen zeros.
            while (imsiBuilder.length() < 15) {
                imsiBuilder.append("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception, fifteen zeros are appended after whatever the builder already held.
            imsiBuilder.append("000000000000000");
        }
        return imsiBuilder.toString();
    }


    /**
     * 根据IMEI号信息获取唯一的用户标识
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        // Only ia is returned; it mirrors imei on every path except the exception path, where it
        // is reset to null.
        String imei = null;
        String ia = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                // Above N_MR1 (API 26 and later) getImei is used; API 24–25 use getDeviceId(0) for
                // the first slot; API 23 and below use getDeviceId().
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    imei = tm.getImei();
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {// android7.0+
                    imei = tm.getDeviceId(0);
                } else {
                    imei = tm.getDeviceId();
                }
                ia = imei;
                if (imei == null) {
                    imei = getMAC(context);
                    ia = imei;
                } else if (imei.matches("[0]*")) {
                    imei = getMAC(context);
                    ia = imei;
                }
            } else {
                // Without READ_PHONE_STATE the MAC string is the identifier.
                imei = getMAC(context);
                ia = imei;
            }
        } catch (Exception e) {
            // Any exception, including a SecurityException from the telephony calls, makes the
            // method return null instead of throwing.
            ia = null;
        }
        return ia;
    }

    /***
     * 获取MAC的唯一值
     *
     * @param context
     * @return
     */
    public static String getMAC(Context context) {
        String mac = "";
        // Below API 23 the address comes from WifiManager's connection info; from API 23 on it is
        // read from a network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            mac = wifiInfo.getMacAddress();
        } else {
            StringBuilder sb = new StringBuilder();
            try {
                // "eth1" is tried before "wlan0", so a device that has both reports the "eth1"
                // address.
                NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
                if (networkInterface == null) {
                    networkInterface = NetworkInterface.getByName("wlan0");
                }
                // When neither interface exists, its hardware address is null, or a
                // SocketException occurs, the same fixed string is returned.
                if (networkInterface == null) {
                    return "02:00:00:00:00:02";
                }
                byte[] addr = networkInterface.getHardwareAddress();
                if (addr == null) {
                    return "02:00:00:00:00:02";
                }
                // Each byte becomes two uppercase hex digits plus a colon, for example {0x1A,0x2B}
                // → "1A:2B:", and the trailing colon is removed below to give "1A:2B".
                for (byte b : addr) {
                    sb.append(String.format("%02X:", b));
                }
                // Guards against an empty address array, where there is no trailing colon to
                // remove.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            } catch (SocketException e) {
                e.printStackTrace();
            }
            return "02:00:00:00:00:02";
        }
        return mac;
    }

    /**
     * android设备唯一标识---都是用的 Settings.Secure.ANDROID_ID
     *
     * @param context
     * @return
     */
    public static String getAid(Context context) {
        // Reads ANDROID_ID through the content resolver; the returned string goes into the
        // fingerprint input.
        return Settings.System
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /***
     * 是否安装app
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // The installer name itself is ignored; only whether the call throws
            // IllegalArgumentException for an unknown package decides the result.
            context.getPackageManager().getInstallerPackageName(packageName);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }


    /**
     * 获取运营商
     *
     * @param context
     * @return
     */
    public static String getNetWorkOperator(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 1 is TelephonyManager.SIM_STATE_ABSENT, so no SIM gives "", otherwise the MCC+MNC string
        // of the registered network is returned.
        if (1 == telManager.getSimState()) {
            return "";
        } else {
            String operator = telManager.getNetworkOperator();
            return operator;
        }
    }

    /***
     * 获取SDK版本号
     */
    public static int getAndroidSDKVersion() {
        int version = 0;
        try {
            // Parses the string Build.VERSION.SDK; a parse failure leaves 0.
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 获取版本号名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Flags 0 requests the basic PackageInfo for this app; any failure, including a
            // missing package, yields "".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = "";
        }

        return versionName;
    }

    /**
     * 获取设备品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备编号
     *
     * @return
     */
    public static String getDeviceNo() {
        return Build.DEVICE;
    }

    /**
     * 获取设备系统版本
     *
     * @return
     */
    public static String getOsVersoinRelease() {
        String release = Build.VERSION.RELEASE;
        // Logs the release string on every call before returning it.
        LogUtils.i("Tag", "release====" + release);
        return release;
    }

    /**
     * 获取设备sn
     *
     * @return
     */
    public static String getSerialNumber() {
        String serialNumber = null;
        try {
            serialNumber = Build.SERIAL;
        } catch (Exception e) {
        }

        // Null or empty serials, and any exception reading it, are replaced by the fixed value
        // "99999999".
        if (TextUtils.isEmpty(serialNumber)) {
            serialNumber = "99999999";
        }
        return serialNumber;
    }


    /**
     * 获取cid
     *
     * @param context
     * @return
     */
    public static String getCid(Context context) {
        // Returns "" without touching TelephonyManager when coarse location is not granted, or
        // when any exception is caught.
        if (DeviceUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            //获取cid
            try {
                String cid = "";
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                // No SIM (state 1) gives "" before the phone type is checked.
                if (1 == telManager.getSimState()) {
                    return "";
                } else {
                    // For phone types other than GSM and CDMA neither branch runs and cid stays
                    // "".
                    if (TelephonyManager.PHONE_TYPE_GSM == telManager.getPhoneType()) {
                        GsmCellLocation gsmCellLoc = (GsmCellLocation) telManager.getCellLocation();
                        if (null == gsmCellLoc) {
                            return "";
                        }
                        // GSM reports the cell id, while the CDMA branch below reports the base
                        // station id in the same return slot.
                        cid = String.valueOf(gsmCellLoc.getCid());//cid
                    } else if (TelephonyManager.PHONE_TYPE_CDMA == telManager.getPhoneType()) {
                        CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telManager.getCellLocation();
                        if (null == cdmaCellLocation) {
                            return "";
                        }
                        cid = String.valueOf(cdmaCellLocation.getBaseStationId());
                    }
                }
                return cid;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    /**
     * 获取getGSMORCDMAInfo
     *
     * @param context
     * @return
     */
    public static String getGSMORCDMAInfo(Context context) {
        // Same permission, SIM and phone-type gates as getCid, but builds a record
        // "first_second_third" and appends neighbour cells after it.
        if (DeviceUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            //获取cidInfo
            try {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (1 == telManager.getSimState()) {
                    return "";
                } else {
                    StringBuilder cdmaInfo = new StringBuilder();
                    if (TelephonyManager.PHONE_TYPE_GSM == telManager.getPhoneType()) {
                        GsmCellLocation gsmCellLoc = (GsmCellLocation) telManager.getCellLocation();
                        if (null == gsmCellLoc) {
                            return "";
                        }
                        // GSM record is cid_lac_0; the fixed "0" keeps three fields so it lines up
                        // with the CDMA form. Example: cid 1234, lac 56 → "1234_56_0".
                        cdmaInfo.append(String.valueOf(gsmCellLoc.getCid())).append("_").append(String.valueOf(gsmCellLoc.getLac()))
                                .append("_").append("0");
                    } else if (TelephonyManager.PHONE_TYPE_CDMA == telManager.getPhoneType()) {
                        CdmaCellLocation cdmaCellLoc = (CdmaCellLocation) telManager.getCellLocation();
                        if (null == cdmaCellLoc) {
                            return "";
                        }
                        // CDMA record is baseStationId_systemId_networkId.
                        cdmaInfo.append(cdmaCellLoc.getBaseStationId()).append("_").append(cdmaCellLoc.getSystemId())
                                .append("_").append(cdmaCellLoc.getNetworkId());
                    }
                    // Each neighbour adds "|cid_lac_0". Example: "1234_56_0|2001_56_0|2002_57_0".
                    // For other phone types the string starts with "|" and holds only neighbours.
                    List<NeighboringCellInfo> neighbors = telManager.getNeighboringCellInfo();
                    for (NeighboringCellInfo neighbor : neighbors) {
                        cdmaInfo.append("|");
                        cdmaInfo.append(neighbor.getCid()).append("_").append(neighbor.getLac())
                                .append("_").append("0");
                    }
                    return cdmaInfo.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    /**
     * 获取手机本身的手机号码
     */
    public static String getNativePhoneNumber(Context context) {
        // Returns null when READ_PHONE_STATE is missing or an exception occurs, "" when there is
        // no SIM, and otherwise getLine1Number or "" if that is null.
        if (DeviceUtils.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
            try {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (1 == telManager.getSimState()) {
                    return "";
                } else {
                    String result = "";
                    if (null != telManager.getLine1Number()) {
                        result = telManager.getLine1Number();
                    }
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /***
     * 获取wifi列表
     *
     * @param context
     * @return wifi列表
     */
    public static List<ScanResult> getWifiList(Context context) {
        // Returns null without the permission but an empty list when the scan has no results, so
        // callers must handle both.
        if (DeviceUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            List<ScanResult> filterScanResults = new ArrayList<>();
            if (scanResults != null && scanResults.size() > 0) {
                // Only the key set is used for deduplication; the stored index is never read back.
                Map<String, Integer> containsWifi = new HashMap<>();
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult wifi = scanResults.get(i);
                    if (wifi.SSID.isEmpty()) {
                        continue;
                    }
                    // The dedup key is SSID plus capabilities, so "Home [WPA2-PSK]" seen from two
                    // access points keeps only the first scan entry. The same SSID with different
                    // security is kept twice.
                    String ssid = wifi.SSID + " " + wifi.capabilities;
                    if (containsWifi.containsKey(ssid)) {
                        continue;
                    }
                    containsWifi.put(ssid, i);
                    filterScanResults.add(scanResults.get(i));
                }
            }
            return filterScanResults;
        }
        // null signals that coarse location permission is not granted.
        return null;
    }


    /***
     * 获得名字
     *
     * @param wifiList wifi列表
     * @return ,号分隔
     */
    public static String getWifiListName(List<ScanResult> wifiList) {
        // Null or empty lists give "". Otherwise SSIDs are joined with commas and no trailing
        // comma, for example "Home,Office".
        if (wifiList != null && wifiList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < wifiList.size(); i++) {
                sb.append(wifiList.get(i).SSID);
                if (i < wifiList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /***
     * 获得mac
     *
     * @param wifiList wifi列表
     * @return ,号分隔
     */
    public static String getWifiListMac(List<ScanResult> wifiList) {
        if (wifiList != null && wifiList.size() != 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < wifiList.size(); i++) {
                sb.append(wifiList.get(i).BSSID);
                if (i < wifiList.size() - 1) {
                    sb.append(",");
                }
            }
            String strMac = sb.toString();
            if (!TextUtils.isEmpty(strMac)) {
                // BSSIDs are uppercased with the default locale, for example "aa:bb:cc:dd:ee:ff" →
                // "AA:BB:CC:DD:EE:FF".
                strMac = strMac.toUpperCase(Locale.getDefault());
            }
            return strMac;
        } else {
            return "";
        }
    }

    /***
     * 获得强度
     *
     * @param wifiList wifi列表
     * @return ,号分隔
     */
    public static String getWifiListRssi(List<ScanResult> wifiList) {
        if (wifiList != null && wifiList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < wifiList.size(); i++) {
                // level is the scan signal strength, so the output looks like "-45,-70".
                sb.append(wifiList.get(i).level);
                if (i < wifiList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /***
     * 获得是否是当前链接状态
     *
     * @param wifiList wifi列表
     * @return ,号分隔
     */
    public static String getWifiListIsConnection(Context context, List<ScanResult> wifiList) {
        if (wifiList != null && wifiList.size() != 0) {
            //当前链接wifi的BSSID
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            // The BSSID of the current connection is compared against each scan entry without
            // regard to case.
            String connMac = wifiinfo.getBSSID();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < wifiList.size(); i++) {
                String mac = wifiList.get(i).BSSID;
                // Entries matching the connected BSSID give "1" and all others "0", in list order.
                // For example, three networks with the second connected → "0,1,0"; with no
                // connection every entry is "0".
                if (!TextUtils.isEmpty(connMac) && TextUtils.equals(connMac.toLowerCase(Locale.getDefault()), mac.toLowerCase(Locale.getDefault()))) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }
                if (i < wifiList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }


    /**
     * 当前默认的UA
     *
     * @param context
     * @return
     */
    public static String getCurrentUserAgent(Context context) {
        try {
            //请求的UA信息
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                WebView webview = new WebView(context);
                return webview.getSettings().getUserAgentString();
            } else {
                return WebSettings.getDefaultUserAgent(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
