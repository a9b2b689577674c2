/*
 * Runs one start request per intent: startDownload puts the URL into an Intent extra, and
 * onStartCommand reads it back. If the APK file that ApkDownloader maps that URL to already
 * exists, it opens the installer at once. Otherwise it hands the download to ApkDownloader, with
 * this service as the callback. Completion opens the installer on the task's target file, start
 * and error are only logged, and progress and pause are ignored.
 */
package com.ly.qrb.view.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;

import app.common.download.TaskViewCallback;
import app.util.ApkDownloader;
import app.util.Logger;

/**
 * Downloads the APK of an offer from the direct-ads list (AdListActivity) into the app's download
 * folder, then opens the installer; a file already downloaded is installed at once.
 */
public class DownLoadService extends Service implements TaskViewCallback {

    public static final String TAG = "DownLoadService";
    public static final String EXTRA_URL = "url";

    public static void startDownload(Context context, String url) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing or empty url skips all work; the call still returns
        // START_NOT_STICKY.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            // The existence test on the mapped file is the only thing that decides between
            // installing now and downloading.
            if (ApkDownloader.getApkFile(this, url).exists()) {
                AppUtils.installApp(ApkDownloader.getApkFile(this, url).getPath());
            } else {
                ApkDownloader.download(this, url, this);
            }
        }
        // If the system kills the process, the service is not recreated to redeliver this url.
        return START_NOT_STICKY;
    }

    @Override
    public void onDownloadStart(BaseDownloadTask task) {
        Logger.log(TAG, "download started: " + task.getUrl());
    }

    @Override
    public void onDownloadProgress(BaseDownloadTask task, long soFarBytes, long totalBytes, long speed) {
    }

    @Override
    public void onDownloadPaused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    public void onDownloadComplete(BaseDownloadTask task) {
        AppUtils.installApp(task.getTargetFilePath());
    }

    @Override
    public void onDownloadError(BaseDownloadTask task, Throwable e) {
        Logger.log(TAG, "download failed: " + e.getMessage());
    }
}
