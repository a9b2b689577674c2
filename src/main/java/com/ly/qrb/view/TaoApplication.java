package com.ly.qrb.view;

import android.app.Application;
import android.content.Context;

import app.dao.DaoMaster;
import app.dao.DaoSession;

/**
 * The app's Application (android:name in the manifest): keeps the running instance and opens the
 * greenDAO session that ConfigStore works through.
 */
public class TaoApplication extends Application {

    public static final String DATABASE_NAME = "qrb.db";

    public static TaoApplication instance;

    private static DaoSession daoSession;

    public static TaoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            daoSession = DaoMaster.openSession(context.getApplicationContext(), DATABASE_NAME);
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        synchronized (TaoApplication.class) {
            daoSession = DaoMaster.openSession(this, DATABASE_NAME);
        }
    }
}
