/*
 * Collects device, SIM, network and app identifiers as strings for the SDK, reading Build fields,
 * TelephonyManager, WifiManager, NetworkInterface, package metadata and stored preferences. Every
 * method is static and stands alone; those that touch protected data first call hasPermission,
 * which asks PackageManager whether this app's own package holds the permission. Most failures are
 * caught, logged through SdkLogger under logTag, and turned into an empty string, null or the
 * fixed MAC string, so callers must handle both empty and null results.
 */
package com.sdk.searchsdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.webkit.WebView;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

public class DeviceInfo {

  /**
   * Tag passed to SdkLogger.logInfo by the logging catch blocks here; it is a public mutable
   * static, so reassigning it changes the tag for all later logs.
   */
  public static String logTag = "com.sdk.searchsdk.utils.c";


  public static String getDevice() {
    return Build.DEVICE;
  }

  public static String getBrand() {
    return Build.BRAND;
  }


  public static String getModel() {
    return Build.MODEL;
  }

  public static String getReleaseVersion() {
    return Build.VERSION.RELEASE;
  }

  @SuppressLint("MissingPermission")
  public static String getImsi(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      StringBuffer sb = new StringBuffer();
      try {
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
          sb.append(tm.getSubscriberId() == null ? "" : tm.getSubscriberId());
        }
        while (sb.length() < 15) {
          sb.append("0");
        }
      } catch (Exception e) {
        e.printStackTrace();
        // If the ID read throws, the buffer is still empty, so the result is exactly fifteen
        // zeros.
        sb.append("000000000000000");
      }
      return sb.toString();
    } catch (Exception e) {
      // This outer catch handles failures before the buffer exists, such as a null context, and
      // yields "" instead of zeros.
      SdkLogger.logInfo(logTag, e.getMessage());
      return "";
    }
  }

  public static String getAndroidId(Context context) {
    // 获取系统 android_id
    try {
      // Only a thrown exception is turned into ""; a null from Settings is returned as is.
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      SdkLogger.logInfo(logTag, e.getMessage());
      return "";
    }
  }

  @SuppressLint("MissingPermission")
  public static String getPhoneNumber(Context context) {

    // A missing READ_PHONE_STATE gives null, while no SIM, a short number or a failure gives "",
    // so callers can tell the cases apart.
    if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
      return null;
    }

    String phoneNumeber = "";
    try {
      TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (TelephonyManager.SIM_STATE_ABSENT == tel.getSimState()) {
        // 没有 simcard
        return "";
      } else {
        phoneNumeber = tel.getLine1Number() == null ? "" : tel.getLine1Number();
        // Numbers shorter than 11 characters are dropped; a 10-character line number yields "".
        if (phoneNumeber.length() < 11) {
          return "";
        } else {
          return phoneNumeber;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 返回当前程序版本名
   */
  public static String getVersionName(Context ctx) {
    // Stays null when the package lookup throws or the package has no versionName.
    String versionName = null;
    try {
      PackageManager packageManager = ctx.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
      versionName = packageInfo.versionName;
    } catch (Exception e) {
      SdkLogger.logInfo(logTag, e.getMessage());
    }
    return versionName;
  }

  public static String getChannel(Context context) {
    String channel = null;
    if (context == null) {
      return null;
    }
    // A non-empty APP_CHANNEL preference takes priority over the manifest meta-data.
    String channelId = PreferenceUtils.getPreference(context, "APP_CHANNEL", "").toString();
    if (!TextUtils.isEmpty(channelId)) {
      return channelId;
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (null != packageManager) {
        ApplicationInfo applicationInfo =
                packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (null != applicationInfo && null != applicationInfo.metaData) {
          // A missing searchsdk_channel entry, missing meta-data or a failed lookup all leave the
          // result null.
          channel = applicationInfo.metaData.getString("searchsdk_channel");
        }

      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return channel;
  }

  public static String getUserAgent(Context context) {
    //获取UserAgent值
    try {
      try {
        // Creates a throwaway WebView only to read its default user agent; the outer Throwable
        // catch also turns Errors into null, without logging.
        return new WebView(context).getSettings().getUserAgentString();
      } catch (Exception e) {
        SdkLogger.logInfo(logTag, e.getMessage());
        return null;
      }
    } catch (Throwable e) {
      return null;
    }
  }


  /**
   * 得到IMEI或者mac
   */
  @SuppressLint("MissingPermission")
  public static String getDeviceId(Context ctx) {
    try {
      TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
      String did = "";
      if (hasPermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
        // The device ID is replaced by getMacAddress when it is null or only zeros; the pattern
        // "[0]*" also matches an empty string.
        did = telephonyManager.getDeviceId();
        if (did == null)
          did = getMacAddress(ctx);
        else {
          if (did.matches("[0]*"))
            did = getMacAddress(ctx);
        }
      } else {
        did = getMacAddress(ctx);
      }
      return did;
    } catch (Exception e) {
      SdkLogger.logInfo(logTag, e.getMessage());
      // Any exception yields null here, unlike the "" returned by several other getters.
      return null;
    }
  }


  /**
   * 获取MAC
   */
  @SuppressLint("MissingPermission")
  public static String getMacAddress(Context context) {

    if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
      // This fixed string is also returned for a missing interface, empty hardware bytes, a
      // SocketException or any other exception below.
      return "02:00:00:00:00:02";
    }

    try {
      // Below API 23 the address comes from the Wi-Fi connection info, which may be null; from API
      // 23 on it is read from the interface hardware bytes.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiMan.getConnectionInfo().getMacAddress();
      } else {

        String macAddress = "";
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
          // eth1 is tried first, and wlan0 only when eth1 does not exist.
          networkInterface = NetworkInterface.getByName("eth1");
          if (networkInterface == null) {
            networkInterface = NetworkInterface.getByName("wlan0");
          }
          if (networkInterface == null) {
            macAddress = "02:00:00:00:00:02";
            return macAddress;
          }
          byte[] addr = networkInterface.getHardwareAddress();
          if (addr == null || addr.length == 0) {
            macAddress = "02:00:00:00:00:02";
            return macAddress;
          }
          for (byte b : addr) {
            // Each byte becomes two uppercase hex digits and a colon, and the trailing colon is
            // then removed; bytes 0x0A and 0xFF become "0A:FF".
            buf.append(String.format("%02X:", b));
          }
          if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
          }
          macAddress = buf.toString();
        } catch (SocketException e) {
          SdkLogger.logInfo(logTag, e.getMessage());
          macAddress = "02:00:00:00:00:02";
          return macAddress;
        }
        return macAddress;
      }
    } catch (Exception e) {

    }

    return "02:00:00:00:00:02";
  }


  /**
   * 获得当前移动网络所在的基站及邻近基站信息
   */
  @SuppressWarnings({"deprecation", "unchecked", "static-access"})
  @SuppressLint("MissingPermission")
  public static String getCellInfo(Context ctx) {

    // A missing ACCESS_COARSE_LOCATION gives null, while no SIM, a null neighbor list or a failure
    // gives "".
    if (!hasPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)) {
      return null;
    }

    try {
      StringBuffer buf = new StringBuffer();
      TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
      if (TelephonyManager.SIM_STATE_ABSENT == tm.getSimState()) {
        //没有 simcard
        return "";
      } else {
        // gsm
        if (TelephonyManager.PHONE_TYPE_GSM == tm.getPhoneType()) {
          GsmCellLocation gcl = (GsmCellLocation) tm.getCellLocation();
          if (null == gcl) {
            buf.append("0");
          } else {
            buf.append(gcl.getCid());
            buf.append("_");
            buf.append(gcl.getLac());
            buf.append("_");
            buf.append("0");
          }
          // cdma
        } else if (TelephonyManager.PHONE_TYPE_CDMA == tm.getPhoneType()) {

          CdmaCellLocation cdmacl = (CdmaCellLocation) tm.getCellLocation();
          if (null == cdmacl) {
            buf.append("0");
          } else {
            buf.append(cdmacl.getBaseStationId());
            buf.append("_");
            buf.append(cdmacl.getSystemId());
            buf.append("_");
            buf.append(cdmacl.getNetworkId());
          }
        }
        // Each neighbor appends "|cid_lac_0", so GSM cell 1234 in area 56 with one neighbor 77
        // gives "1234_56_0|77_56_0". A null neighbor list discards the serving cell text and
        // returns "".
        List<NeighboringCellInfo> neighIre = tm.getNeighboringCellInfo();
        if (null == neighIre) {
          return "";
        } else {
          for (NeighboringCellInfo niCe : neighIre) {
            buf.append("|");
            int cid = niCe.getCid();
            int lac = niCe.getLac();
            buf.append(cid);
            buf.append("_");
            buf.append(lac);
            buf.append("_");
            buf.append("0");
          }
        }
        return buf.toString();
      }
    } catch (Exception e) {
      SdkLogger.logInfo(logTag, e.getMessage());
    }
    return "";
  }

  /**
   * 获得网络运营商代码
   */
  @SuppressWarnings("static-access")
  public static String getNetworkOperator(Context ctx) {
    String APN = "";
    try {
      String operator = "";
      TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm.getSimState() == tm.SIM_STATE_ABSENT) {
        //没有 simcard
        return "";
      } else {
        // The value is the numeric MCC plus MNC of the registered network; with no SIM, or on
        // failure, "" is returned.
        operator = tm.getNetworkOperator();
      }
      APN = operator;
    } catch (Exception e) {
      SdkLogger.logInfo(logTag, e.getMessage());
    }
    return APN;
  }

  public static String getOsVersionName() {
    // Maps the API level through a fixed table; any level outside 8 to 25, newer ones included,
    // falls to the default "6.0", so API 28 reports "6.0".
    int versionCode = getSdkInt();
    switch (versionCode) {
      //Android 7.0
      case 24:
        return "7.0";
      case 25:
        return "7.1.1";
      //Android 6.0
      case 23:
        return "6.0";
      case 22:
        return "5.1";
      case 21:
        return "5.0";
      case 20:
        return "4.4W";
      case 19:
        return "4.4";
      case 18:
        return "4.3";
      case 17:
        return "4.2";
      case 16:
        return "4.1";
      case 15:
        return "4.0.3";
      case 14:
        return "4.0";
      case 13:
        return "3.2";
      case 12:
        return "3.1";
      case 11:
        return "3.0";
      case 10:
        return "2.3.3";
      case 9:
        return "2.3";
      case 8:
        return "2.2";
      default:
        return "6.0";
    }
  }


  public static boolean hasPermission(Context context, String permission) {

    // Checks the grant for this app's own package name; a null context throws here, uncaught, so
    // callers without their own try block fail.
    PackageManager pm = context.getPackageManager();
    if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      return false;
    }

  }


  public static int getSdkInt() {
    // Integer.valueOf boxes the value and it is unboxed on return, so the result equals
    // Build.VERSION.SDK_INT.
    return Integer.valueOf(Build.VERSION.SDK_INT);
  }

}
