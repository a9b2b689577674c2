/*
 * Static helpers that query the Android device. They report whether a package is installed or
 * external storage is mounted, total RAM read from /proc/meminfo, and the active network's kind at
 * coarse or per-generation detail. They also give an MD5 hex digest of a string, a byte-for-byte
 * file copy and the list of installed apps without the system flag. The methods keep no state, and
 * only getInstalledAppList calls another one, passing each package through getNonSystemAppInfo.
 * Several failures are swallowed and give false, 0, NET_NO, an empty string or no copy instead of
 * an exception.
 */
package com.ly.qrb.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.ly.qrb.model.AppInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取系统状态的工具类
 *
 */

public class SystemUtil {

    /**
     * check if the package is installed
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Walks the whole installed-package list, fetched with flags 0, comparing names exactly,
        // so the cost grows with the number of packages; a null packageName gives false because
        // equals(null) is false.
        PackageManager pkManager = context.getPackageManager();
        List<PackageInfo> pinfo = pkManager.getInstalledPackages(0);
        for (PackageInfo pi : pinfo) {
            if (pi.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查外存卡是否可用
     *
     * @return 是否可用
     */
    public static boolean isExternalStorageMounted() {
        // Only the MEDIA_MOUNTED state counts as available; read-only mounts and every other state
        // return false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }


    /**
     * 获取手机总内存大小
     *
     * @return 手机总内存字节长度 , for example : return 83886080 byte/1024/1024= 80M
     */
    public static long getTotalMemory(Context context) {
        // 系统内存信息文件
        String file = "/proc/meminfo";
        String memInfo;
        String[] strs;
        // memory stays 0 when the file cannot be opened or read, since only IOException is caught
        // and then ignored.
        long memory = 0;

        FileReader fileReader;
        try {
            fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8 * 1024);
            memInfo = bufferedReader.readLine();  // meminfo 第一行是总内存大小
            strs = memInfo.split("\\s+");           // 用 whitespace 来分割
            // The first line is split on runs of whitespace, so "MemTotal:  3869340 kB" gives
            // strs[1] = "3869340" and 3869340 * 1024L = 3962204160 bytes; multiplying by the long
            // 1024L keeps values above 2 GB from overflowing int.
            memory = Integer.valueOf(strs[1]).intValue() * 1024L;// 获得系统总内存，单位byte
            bufferedReader.close();
        } catch (IOException e) {
            //do nothing
        }

        return memory;
    }

    /**
     * getNetState yields only NET_NO, NET_MOBILE, NET_WIFI or NET_UNKNOWN, while
     * getDetailedNetState splits mobile into NET_2G, NET_3G, NET_4G or NET_UNKNOWN and never
     * returns NET_MOBILE.
     */
    public enum NetState {
        NET_NO,
        NET_2G,
        NET_3G,
        NET_4G,
        NET_WIFI,
        NET_UNKNOWN,
        NET_MOBILE
    }

    /**
     * A network that is still connecting already counts as connected; a missing service, no active
     * network or any exception leaves the result at NET_NO.
     */
    public static NetState getNetState(Context context) {
        NetState stateCode = NetState.NET_NO;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo;
            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            stateCode = NetState.NET_MOBILE;
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            stateCode = NetState.NET_WIFI;
                            break;
                        default:
                            stateCode = NetState.NET_UNKNOWN;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stateCode;
    }


    /**
     * Same active-network test as getNetState, but mobile links are classed by radio subtype, e.g.
     * NETWORK_TYPE_HSPA gives NET_3G and NETWORK_TYPE_LTE gives NET_4G, while any subtype not
     * listed gives NET_UNKNOWN; unlike getNetState, exceptions reach the caller.
     */
    public static NetState getDetailedNetState(Context context) {
        NetState net_state = NetState.NET_NO;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:

                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            net_state = NetState.NET_2G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            net_state = NetState.NET_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            net_state = NetState.NET_4G;
                            break;
                        default:
                            net_state = NetState.NET_UNKNOWN;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    net_state = NetState.NET_WIFI;
                    break;
                default:
                    net_state = NetState.NET_UNKNOWN;
            }
        }

        return net_state;
    }


    /**
     * MD5加密
     *
     * @param text 明文
     * @return 密文
     */
    public static String md5(String text) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(text))
            return "";
        // 加密后的字符串
        String encodeStr = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text is hashed in that
            // encoding.
            byte[] byteDigest = messageDigest.digest(text.getBytes());
            int i;
            StringBuilder buf = new StringBuilder();
            for (byte aByteDigest : byteDigest) {
                // Each signed byte is moved into 0..255 and padded to two hex digits: byte -1
                // becomes 255 and "ff", byte 10 becomes "0a", so the 16-byte digest gives 32
                // lowercase characters.
                i = aByteDigest;
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            encodeStr = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * Copies only when the source exists, so a missing source silently does nothing; an existing
     * destination is overwritten, both streams close through try-with-resources, and errors are
     * printed rather than thrown.
     */
    public static void copyFile(String fromFile, String toFile) {
        try {
            File file = new File(fromFile);
            if (file.exists()) {
                try (FileInputStream fosfrom = new FileInputStream(fromFile);
                     FileOutputStream fosto = new FileOutputStream(toFile)) {
                    // Each read moves up to 1444 bytes and writes exactly the count returned, so
                    // the last partial chunk is written as is.
                    byte bt[] = new byte[1444];
                    int c;
                    while ((c = fosfrom.read(bt)) != -1) {
                        fosto.write(bt, 0, c);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取安装过的应用(不含系统应用)
     *
     * @return 应用信息列表
     */
    public static List<AppInfo> getInstalledAppList() {
        // Uses the application from Utils.getApp() rather than a passed context; packages for
        // which getNonSystemAppInfo returns null, the system apps, are skipped.
        List<AppInfo> appInfoList = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            AppInfo ai = getNonSystemAppInfo(pm, pi);//过滤掉系统应用
            if (ai == null) {
                continue;
            }
            appInfoList.add(ai);
        }
        return appInfoList;
    }

    /**
     * 获取非系统应用信息
     *
     * @param pm 包管理对象
     * @param pi 包信息
     * @return 应用信息
     */
    public static AppInfo getNonSystemAppInfo(PackageManager pm, PackageInfo pi) {
        if (pm == null || pi == null) {
            return null;
        }
        // The label is loaded before the system check, so it is loaded for system packages too.
        ApplicationInfo ai = pi.applicationInfo;
        String pkgName = pi.packageName;
        String pkgAppName = ai.loadLabel(pm).toString();
        String pkgVersionName = pi.versionName;
        int pkgVersionCode = pi.versionCode;
        // FLAG_SYSTEM is a static constant read through the instance; masking gives nonzero only
        // when that bit is set, e.g. flags 0x1 & 0x1 = 1 marks a system app.
        int systemIdentifyFlag = ai.FLAG_SYSTEM;//系统应用标志位
        int judgeFlag = ai.flags & systemIdentifyFlag;//判断标志位
        boolean isSystem = judgeFlag != 0;
        // Stays null for system apps, which is what lets getInstalledAppList filter them out.
        AppInfo appInfo = null;
        if (!isSystem) {
            appInfo = new AppInfo(pkgName, pkgAppName, pkgVersionName, pkgVersionCode);
        }
        return appInfo;
    }
}
