/*
 * A started service that reads a download URL, save directory, file name and tracking-URL lists
 * from its start intent and downloads the APK through AdDownloader. The start, progress and finish
 * callbacks report the start and completion URLs and create, update or cancel a progress
 * notification for the id AdDownloader passes back. On success it broadcasts the custom completion
 * action carrying the file path and the install and installed URL lists, which AdDownloadReceiver
 * uses to launch the installer. Notifications live in a static map keyed by that id, so a later
 * progress callback can find the one its start callback created.
 */
package com.sdk.searchsdk.ad;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import com.sdk.searchsdk.R;
import com.sdk.searchsdk.utils.HashUtils;
import com.sdk.searchsdk.utils.SdkLogger;
import com.sdk.searchsdk.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

public class DownloadService extends Service {

    public NotificationManager notificationManager;
    /**
     * Static and created lazily by getNotifications, so the Notification built in onStarted stays
     * reachable from later onProgress calls for the same id.
     */
    public static HashMap<Integer, Notification> notifications; // 创建一个HashMap保存notification

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start command launches one independent download; START_NOT_STICKY means the system does
     * not recreate the service to redeliver commands after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 解析下载参数
        AdDownloader adDownloader = new AdDownloader();
        String downloadUrl = intent.getStringExtra("url");
        String savePath = intent.getStringExtra("path");
        String fileName = intent.getStringExtra("packagename");
        final String appName = intent.getStringExtra("appname");
        final String[] downloadStarts = intent.getStringArrayExtra("download_start");
        final String[] downloadCompletes = intent.getStringArrayExtra("download_complete");
        final String[] installs = intent.getStringArrayExtra("install");
        final String[] installeds = intent.getStringArrayExtra("installed");

        // 设置文件名
        if (fileName == null || "".equals(fileName)) {
            fileName = HashUtils.hash(downloadUrl + System.currentTimeMillis());
        }

        // The file is saved as <savePath>/<fileName>.apk, e.g. savePath "/sdcard/dl" with fileName
        // "com.example.app" gives "/sdcard/dl/com.example.app.apk".
        adDownloader.download(downloadUrl, new File(savePath, fileName + ".apk").getPath(), new AdDownloader.DownloadListener2() {

            /**
             * 下载开始
             */
            @Override
            public void onStarted(int notificationId) {
                // 下载开始上报
                AdBannerLoader.reportUrls(downloadStarts);

                ToastUtils.show(DownloadService.this, appName + "开始下载");

                // 更新进度条
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_ad_downloadpro);
                remoteViews.setTextViewText(R.id.tv_adpro_appname, appName);

                // Built from the plain Notification fields with a custom RemoteViews, so the
                // progress bar and percentage text can be changed in place on each update.
                Notification notification = new Notification();
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                notification.when = System.currentTimeMillis();
                notification.icon = R.drawable.icon_download;
                notification.contentView = remoteViews;

                SdkLogger.logInfo("DownloadService", "onDownloadStart: id=" + notificationId);
                // Stored before posting so that onProgress for the same id finds it in the map.
                getNotifications().put(notificationId, notification);
                getNotificationManager().notify(notificationId, notification);
            }

            /**
             * 下载进度更新
             */
            @Override
            public void onProgress(int notificationId, int progress) {
                // Progress for an id with no stored notification is ignored; values are on a 0 to
                // 100 scale, e.g. 42 fills the bar to 42 of 100 and shows "42".
                Notification notification = getNotifications().get(notificationId);
                if (notification != null) {
                    notification.contentView.setProgressBar(R.id.progress_adpro_pro, 100, progress, false);
                    notification.contentView.setTextViewText(R.id.tv_adpro_pro, String.valueOf(progress));
                    getNotificationManager().notify(notificationId, notification);
                }
            }

            @Override
            public void onFinished(boolean isSuccess, int notificationId, String path) {
                // The progress notification is removed whether the download succeeded or failed.
                getNotificationManager().cancel(notificationId);

                Intent intent = new Intent("com.sdk.searchsdk.DOWNLOAD_COMPLATE");
                if (isSuccess) {
                    SdkLogger.logInfo("DownloadService", "下载成功，文件保存路径：" + path);

                    ToastUtils.show(DownloadService.this, "下载完成");

                    // 下载完成上报
                    AdBannerLoader.reportUrls(downloadCompletes);

                    //发送广播
                    intent.putExtra("path", path);
                    // These extra names must match the ones installDownloadedApk reads from the
                    // broadcast.
                    intent.putExtra("install", installs);
                    intent.putExtra("installed", installeds);
                    sendBroadcast(intent);
                } else {
                    SdkLogger.logInfo("DownloadService", "下载失败");
                    ToastUtils.show(DownloadService.this, "下载失败，请检查网络");
                }
            }
        });

        return START_NOT_STICKY;
    }

    private HashMap<Integer, Notification> getNotifications() {
        if (notifications == null) {
            notifications = new HashMap<>();
        }
        return notifications;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
