package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.common.download.DownloadManager;
import app.common.download.TaskViewCallback;

/** Downloads the APK of a trial-play task into the app's download folder, one file per URL. */
public class ApkDownloader {

    /** Where the APK of that URL is (or will be) kept; the file may not exist yet. */
    public static File getApkFile(Context context, String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = Md5Util.md5(String.valueOf(url));
        } else {
            name = Md5Util.md5(url) + "_" + name;
        }
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        return new File(DeviceUtils2.getSdCardPath(context), name);
    }

    public static void download(Context context, String url, TaskViewCallback callback) {
        DownloadManager.getInstance().download(url, getApkFile(context, url).getPath(), callback).start();
    }
}
