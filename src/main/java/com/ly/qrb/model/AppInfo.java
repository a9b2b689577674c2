package com.ly.qrb.model;

/**
 * An installed app as SystemUtil lists it: package name, label, version name and version code.
 */
public class AppInfo {
    public String pkgName;
    public String appName;
    public String versionName;
    public int versionCode;

    public AppInfo(String pkgName, String appName, String versionName, int versionCode) {
        this.pkgName = pkgName;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
