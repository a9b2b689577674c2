/*
 * Keeps the app alive as a foreground service whose single custom notification shows a news
 * headline and image. onCreate and onStartCommand call refreshNotification, which posts a default
 * title at once and then either shows the head of the static news queue or requests news from the
 * API. The query and image callbacks feed results back through postNews and postNotification, and
 * showNews and showNotification then rebuild the notification. The static queue and read
 * configuration are shared with NotificationReceiver, and onDestroy starts the service again.
 */
package com.ly.qrb.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ly.qrb.R;
import com.ly.qrb.model.news.NotifyNewsEntity;
import com.ly.qrb.model.news.NotifyReadConfigureEntity;
import com.ly.qrb.view.receiver.NotificationReceiver;

import app.client.core.manager.notify.NewsImageCallback;
import app.client.core.manager.notify.NewsQueryCallback;
import app.network.ApiClient;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KeepLiveService extends Service {
    /**
     * Static so NotificationReceiver can hand it to the content activity without a reference to
     * the service.
     */
    public static NotifyReadConfigureEntity readConfigure;
    /**
     * Read head-first by refreshNotification and consumed head-first by NotificationReceiver when
     * the notification is tapped.
     */
    public static List<NotifyNewsEntity> newsQueue = new ArrayList<NotifyNewsEntity>();

    public NotificationManager notificationManager;
    /**
     * Created lazily on the first showNotification and then reused, with its title and image
     * overwritten on each update.
     */
    public RemoteViews remoteViews = null;
    public static final String CHANNEL_ID = "ttt_channel";
    public static final String CHANNEL_NAME = "Ttt";
    /**
     * The same id goes to every startForeground call, so each update replaces the notification
     * instead of adding a new one.
     */
    public static final int NOTIFICATION_ID = 17;

    // Entry points for the image and news callbacks to update the foreground notification
    public static void postNotification(KeepLiveService service, String title, Bitmap bitmap) {
        service.showNotification(title, bitmap);
    }

    public static void postNews(KeepLiveService service, NotifyNewsEntity entity) {
        service.showNews(entity);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        refreshNotification();
    }

    @Override
    public void onDestroy() {
        //如果Service被杀死，马上重新启动它
        super.onDestroy();
        Intent intent = new Intent(getApplicationContext(), KeepLiveService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a service started this way must call startForeground soon after;
            // onCreate reaches it through refreshNotification and showNotification.
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        refreshNotification();
        // Sticky start asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void showNews(NotifyNewsEntity entity) {
        if (entity == null) {
            // A null entity falls back to the same default title that refreshNotification posts
            // first.
            showNotification("\u8ba9\u9605\u8bfb\u66f4\u6709\u4ef7\u503c", null);
            return;
        }

        if (!TextUtils.isEmpty(entity.img_url)) {
            // The image is loaded as a 48 by 48 bitmap into NewsImageCallback along with the
            // entity, and the launcher icon stands in while it loads or if it fails.
            Glide.with(getApplicationContext()).asBitmap().load(entity.img_url)
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate()
                    .into(new NewsImageCallback(this, 48,
                            48, entity));
        } else {
            showNotification(entity.title, null);
        }
    }

    private void refreshNotification() {
        // The default notification is posted synchronously so the foreground requirement is met
        // before any network or image work ends.
        showNotification("\u8ba9\u9605\u8bfb\u66f4\u6709\u4ef7\u503c", null);
        // The queue is used only when it holds more than two items. With 3 queued, item 0 is
        // shown; with 0 to 2 queued, fresh news is fetched on an IO thread and delivered on the
        // main thread to NewsQueryCallback.
        if (newsQueue != null && newsQueue.size() > 2) {
            showNews(newsQueue.get(0));
        } else {
            ApiClient.getInstance(this).api.getPermanentNews()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NewsQueryCallback(this));
        }
    }

    private void showNotification(String title, Bitmap bitmap) {
        NotificationCompat.Builder nc = new NotificationCompat.Builder(this, CHANNEL_ID);
        nc.setSmallIcon(R.mipmap.ic_launcher, 1000);
        nc.setContentText("");
        nc.setContentTitle("");
        nc.setOngoing(false);
        // Minimum priority here, together with the low-importance channel below, keeps the
        // notification unobtrusive.
        nc.setPriority(Notification.PRIORITY_MIN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            // Creating a channel whose id already exists does not create a second one, so calling
            // this on every update is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
            nc.setChannelId(CHANNEL_ID);
        }

        if (remoteViews == null) {
            remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notify);
        }
        remoteViews.setTextViewText(R.id.notification_title, title);
        if (bitmap == null) {
            remoteViews.setImageViewResource(R.id.notification_img, R.mipmap.ic_launcher);
        } else {
            remoteViews.setImageViewBitmap(R.id.notification_img, bitmap);
        }

        nc.setContent(remoteViews);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and a tap sends the
        // explicit ACTION broadcast to NotificationReceiver.
        nc.setContentIntent(PendingIntent.getBroadcast(this, 0,
                new Intent(NotificationReceiver.ACTION).setClass(this, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT));

        startForeground(NOTIFICATION_ID, nc.build());
    }
}
