package com.calroza.tqgamesdk.utils;

import android.util.Log;

/**
 * The game SDK's log lines; a line below the set level is dropped.
 */
public class LevelLogUtils {

    public static int level = Log.VERBOSE;

    public static void setLevel(int level) {
        LevelLogUtils.level = level;
    }

    public static void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
