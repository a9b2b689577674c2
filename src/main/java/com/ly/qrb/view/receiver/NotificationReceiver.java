/*
 * Handles taps on the persistent news notification: it restarts KeepLiveService, and if the
 * service's shared static queue holds an item, it opens MainActivity with
 * NotificationContentActivity stacked on top. The content activity gets the head news entity and
 * the read configuration, and the receiver then removes that entry from the queue and logs an
 * analytics event.
 */
package com.ly.qrb.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ly.qrb.model.news.NotifyNewsEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.NotificationContentActivity;
import com.ly.qrb.view.service.KeepLiveService;
import com.umeng.analytics.MobclickAgent;

public class NotificationReceiver extends BroadcastReceiver {
    public static final String ACTION = "view.receiver.NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ACTION)) {
            context.startService(new Intent(context, KeepLiveService.class));
            // With an empty queue there is nothing to open, but the service start above has
            // already run, so its onStartCommand still refreshes the notification.
            if (KeepLiveService.newsQueue.size() == 0) {
                return;
            }
            // The main activity comes first in the array, so it sits beneath the content activity
            // and pressing back from the news lands in the app.
            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intentNews = new Intent(context, NotificationContentActivity.class);
            NotifyNewsEntity entity = KeepLiveService.newsQueue.get(0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("NOTIFICATION_URL", entity);
            bundle.putParcelable("READ_CONFIGURE", KeepLiveService.readConfigure);
            intentNews.putExtras(bundle);
            intentNews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 启动activity
            context.startActivities(new Intent[]{intentMain, intentNews});
            // Dropping the head after launch means the next tap opens the next queued item rather
            // than the same one.
            KeepLiveService.newsQueue.remove(entity);
            MobclickAgent.onEvent(context, "tongzhilan");
        }
    }
}
