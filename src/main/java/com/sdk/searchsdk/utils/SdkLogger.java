package com.sdk.searchsdk.utils;

import android.util.Log;

/**
 * The SDK's log lines, at info level.
 */
public class SdkLogger {

    public static final String TAG = "searchsdk";

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String message) {
        logInfo(TAG, message);
    }
}
