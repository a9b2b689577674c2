/*
 * Shows text as a short toast through the application context, so any Context may be passed.
 */
package com.sdk.searchsdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A short plain toast.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
