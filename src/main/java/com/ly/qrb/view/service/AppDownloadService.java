/*
 * A started service that turns intent extras (an action code, an id and an internal status key)
 * into calls on the ad SDK's global download controller. It also cancels the notification whose id
 * matches the given id.
 */
package com.ly.qrb.view.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadController;

import app.util.AdSdkManager;

public class AppDownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService and
        // onStartCommand.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent){
        if (intent == null) {
            return;
        }
        // A missing action defaults to 0, which only cancels the notification; codes other than 0
        // to 4 do nothing.
        int action = intent.getIntExtra("action", 0);
        // A missing id defaults to -1, and that value is passed on unchanged to the controller and
        // to the cancel call.
        long id = intent.getLongExtra("id", -1);
        int internalStatusKey = intent.getIntExtra("internalStatusKey", -1);
        TTGlobalAppDownloadController controller = AdSdkManager.getInstance().getGlobalAppDownloadController(getApplicationContext());
        switch (action) {
            case 0:
                cancelNotification(id);
                break;
            // Codes 1 and 2 both just forward the status key and id to the controller.
            case 2:
            case 1:
                //下载逻辑
                controller.changeDownloadStatus(internalStatusKey, id);
                break;
            // Code 3 clears the notification before forwarding the status change.
            case 3:
                cancelNotification(id);
                controller.changeDownloadStatus(internalStatusKey, id);
                break;

            // Code 4 deletes the task before clearing its notification.
            case 4:
                //删除当前id的下载任务
                controller.removeDownloadTask(id);
                cancelNotification(id);
                break;
        }

    }

    private void cancelNotification(long notificationId){
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification ids are ints, so the cast keeps only the low 32 bits of the long id.
        manager.cancel((int) notificationId);
    }

}
