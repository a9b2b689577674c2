package com.tortelix.jhsdk.utils;

import android.util.Log;

/**
 * The SDK's log, under the tag "jhsdk" unless a tag is given.
 */
public class LogUtils {
    public static final String TAG = "jhsdk";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
