/*
 * Static wrapper over android.util.Log: the short aliases (d, i, e, logError) forward to the named
 * methods, and those pass the message through text so a null message is logged as the word null.
 */
package app.util;

import android.util.Log;

/**
 * The app's log helper: every Logger the code imports (under its several package names) is this one
 * wrapper around android.util.Log.
 */
public class Logger {

    /**
     * Every level goes through this, so callers may pass null messages without checking.
     */
    private static String text(String msg) {
        return msg == null ? "null" : msg;
    }

    /**
     * log writes at info level, the same as info and i.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    /**
     * Log.e appends the throwable's stack trace after the message.
     */
    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }
}
