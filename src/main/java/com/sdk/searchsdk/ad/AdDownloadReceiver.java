/*
 * Receives two broadcasts: the custom download-complete action sent by DownloadService, and the
 * system package-added action. On download completion it opens the system package installer for
 * the APK at the given path and reports the install URLs. When installed-report URLs are present,
 * it also saves a record in DownloadDbManager whose title is the archive's package name. When a
 * package is later added, onPackageAdded looks that record up by package name, reports the stored
 * installed URLs, deletes the APK file and removes the record, so the saved record is what links
 * the two steps.
 */
package com.sdk.searchsdk.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.sdk.searchsdk.utils.SdkLogger;

import java.io.File;

public class AdDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action string has to match, spelling included, the one DownloadService puts on its
        // completion broadcast.
        if ("com.sdk.searchsdk.DOWNLOAD_COMPLATE".equals(action)) {
            installDownloadedApk(context, intent);
        } else if (Intent.ACTION_PACKAGE_ADDED.contentEquals(action)){
            onPackageAdded(context, intent);
        }
    }

    // 下载完成后的安装
    public static boolean installDownloadedApk(Context context, Intent intent) {
        // Returns true once the installer activity has been started, the install URLs reported and
        // any record saved; if any step inside the try throws, the stack trace is printed and
        // false is returned.
        String path = intent.getStringExtra("path");
        String[] installs = intent.getStringArrayExtra("install");
        String[] installeds = intent.getStringArrayExtra("installed");
        String packageName = "";

        // Parses the APK to read its package name; if the archive can't be parsed, packageName
        // stays empty and the record is saved with an empty title.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            packageName = packageInfo.packageName;
        }

        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // 程序不在桌面，需要添加新任务去启动安装解析apk，否则使用application=context去打开，需要异常处理
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            SdkLogger.logInfo("AdDownloadReceiver", "文件保存路径：" + path);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                SdkLogger.logInfo("AdDownloadReceiver", "Android版本大于等于7.0，新的安装流程");

                // 兼容android 7.0新的安装方式，通过 FileProvider 临时授权 APK 文件读取权限，authority 需与清单文件的 authorities 属性一致
                Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".alldk.fileProvider", new File(path));
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(uriForFile, "application/vnd.android.package-archive");

                SdkLogger.logInfo("AdDownloadReceiver", "当前安装文件地址：" + path);

                context.startActivity(installIntent);
            } else {
                SdkLogger.logInfo("AdDownloadReceiver", "Android版本小于等于7.0，直接安装");

                // Below API 24 a plain file URI is accepted, so no permission grant is added.
                installIntent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");

                SdkLogger.logInfo("AdDownloadReceiver", "当前安装文件地址：" + path);

                context.startActivity(installIntent);
            }

            // 安装上报
            AdBannerLoader.reportUrls(installs);

            // 插入一条文件记录
            DownloadDbManager dbManager = DownloadDbManager.getInstance(context);
            // A record is saved only when installed-report URLs were supplied; without one,
            // onPackageAdded finds nothing to report or clean up for this package.
            if (installeds != null && installeds.length > 0) {
                AdInfo ai = new AdInfo();
                ai.setClickUrl(path);
                ai.setTitle(packageName);

                // Joins the URLs with the "#allsdk#" token, e.g. ["a", "b"] becomes "a#allsdk#b";
                // onPackageAdded splits on the same token, so that token must not occur inside a
                // URL.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < installeds.length; i++) {
                    sb.append(installeds[i]);
                    if (i < installeds.length - 1) {
                        sb.append("#allsdk#");
                    }
                }
                ai.setImageUrl(sb.toString()); // 暂时使用ImageUrl代替存储装机成功上报的urls（使用#allsdk#分隔）

                dbManager.saveDownload(ai);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void onPackageAdded(Context context, Intent intent){
        // For a package-added broadcast the data string has the form "package:<name>", so the
        // element after the colon is the package name, e.g. "package:com.example.app" gives
        // "com.example.app".
        String pkginfo = intent.getDataString();
        String[] packList = pkginfo.split(":");
        String packageName = packList[1];

        // 安装上报
        DownloadDbManager dbManager = DownloadDbManager.getInstance(context);
        // Only packages with a stored record are handled; installs of any other app are ignored.
        AdInfo ai = dbManager.getDownloadByPackage(packageName);
        if(ai!=null){
            SdkLogger.logInfo("AdDownloadReceiver", "检测到本地操作应用安装完成");

            String installeds = ai.getImageUrl();
            // Recovers the URL list that installDownloadedApk joined and stored in the image URL
            // field.
            String[] installedList = installeds.split("#allsdk#");
            if(installedList.length>0) {
                AdBannerLoader.reportUrls(installedList);
            }

            // 清理apk和记录
            try {
                // The click-URL field holds the APK path stored at download completion; failures
                // while deleting the file or the record are swallowed, so the reporting above is
                // unaffected.
                String path = ai.getClickUrl();
                File file = new File(path);
                file.delete();
                dbManager.deleteDownload( ai.getAdType());
            }catch (Exception e){}
        }
    }
}
