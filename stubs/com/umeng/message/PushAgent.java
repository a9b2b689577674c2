/*
 * Stand-in for Umeng push's PushAgent: not the vendor's code; written from this app's callers.
 * There is no push server: register answers with a device token made here once per process,
 * enable answers success, and deliver(message) hands a message to the app's registered
 * click handler as a click on its notification would.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler;
    private String deviceToken;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** One agent per application (a new application, as in each test, gets a new agent). */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        final String token = deviceToken;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    /** Nothing to start: there is no push connection. */
    public void onAppStart() {
    }

    public void keepLowPowerMode(boolean keep) {
    }

    public void enable(final IUmengCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Hands a clicked message to the registered click handler. Returns false when no handler
     * is registered, and then nothing is delivered.
     */
    public boolean deliver(UMessage message) {
        if (clickHandler == null) {
            return false;
        }
        clickHandler.handleMessage(context, message);
        return true;
    }
}
