/*
 * Reacts to each broadcast it receives. On screen off or screen on it marks the splash ad manager
 * as just launched, and then it re-enables push messaging with a callback tied to the application
 * instance.
 */
package com.ly.qrb.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.PushAgent;

import app.application.SplashAdManager;
import app.application.PushCallback;
import com.ly.qrb.view.TaoApplication;

public class ScreenLockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(ScreenLockReceiver.class.getName(), "==================onReceive==");
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            SplashAdManager.getInstance().setJustLaunched(true);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            SplashAdManager.getInstance().setJustLaunched(true);
        }

        // This runs for every received action, not only the two screen actions checked above.
        PushAgent.getInstance(context).enable(new PushCallback(TaoApplication.getInstance()));
    }
}
