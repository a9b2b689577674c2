/*
 * Stores and reads typed values in one private SharedPreferences file, reached through the
 * application context so any Context gives the same file. putPreference picks the editor method
 * from the value's runtime type, and getPreference picks the getter from the default's type. A
 * value must therefore be read back with a default of the type it was written with, since
 * SharedPreferences throws ClassCastException when a key holds another type.
 */
package com.sdk.searchsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings file. A value is read back in the type of the default given: String,
 * Integer, Long, Float or Boolean; a value of another type is stored as its text.
 */
public class PreferenceUtils {

    public static final String FILE_NAME = "dk_search_sdk";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any other default, including a String or null, reads a string: a Double default of 5.0
        // is passed as "5.0", and the answer is a String, not a Double.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value goes through putString(key, null), which SharedPreferences treats as
            // removing the key; a Double 2.5 is stored as the text "2.5".
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply writes to disk in the background, while a read made right after already sees the
        // new value.
        editor.apply();
    }
}
