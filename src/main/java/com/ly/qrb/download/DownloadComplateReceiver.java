/*
 * Listens for the app's own download-complete broadcast and opens the system package installer on
 * the downloaded APK. onReceive filters by action, handleCompleteIntent reads the file path from
 * the "path" extra, and installApk checks that the file exists and builds a VIEW intent whose URI
 * form depends on the Android version.
 */
package com.ly.qrb.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class DownloadComplateReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(DownloadComplateReceiver.class.getName(), "action=" + action);
        // Any other action reaching this receiver is only logged.
        if ("com.ly.qrb.NEWVERSION_DOWNLOAD_COMPLATE".equals(action)) {
            handleCompleteIntent(context, intent);
        }
    }

    private void handleCompleteIntent(Context context, Intent intent) {
        String apkPath = intent.getStringExtra("path");
        // A null or empty path ends silently, with no toast.
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        installApk(context, apkPath);
    }

    private void installApk(Context context, String apkPath) {
        File file = new File(apkPath);
        // A missing file shows a short toast and installs nothing.
        if (!file.exists()) {
            Toast.makeText(context, "\u8da3\u65e5\u62a5\u66f4\u65b0\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is required because a receiver's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N, file URIs in intents are refused, so a FileProvider content URI with a
        // read grant is used; getUriForFile throws if the authority matches no declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context, "com.ly.qrb.fileProvider", file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
