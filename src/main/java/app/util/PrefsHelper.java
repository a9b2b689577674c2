/*
 * Reads and writes single values in the shared preferences file named by PREFS_NAME, choosing the
 * typed getter or setter from the runtime class of the default or new value. Integer, Boolean,
 * String, Float and Long are handled. clearLoginState removes the login flag from the same file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static final String PREFS_NAME = "dianzhuan";

    public static Object getValue(Context context, String key, Object defaultObject) {
        // A null defaultObject throws here, as a null value does in putValue.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context
                .getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);

        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other type, such as Double, returns null instead of the default.
        return null;
    }

    public static void putValue(Context context, String key, Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = context
                .getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // For an unsupported type nothing is put, so this commit writes no change; commit runs
        // synchronously and writes before it returns.
        editor.commit();
    }


    public static void clearLoginState(Context cx) {
        SharedPreferences sp = cx.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("LOGIN_SUCCESS");
        editor.commit();
    }
}
