/*
 * Sets the window's status bar colour and icon shade on the API levels that support each, and
 * reads the bar's height from the system resources.
 */
package com.calroza.tqgamesdk.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar colour, dark or light icons, and the bar's height.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The colour set below only shows while the window draws the system bar backgrounds;
            // below Lollipop nothing happens.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /** Dark icons on a light bar when lightMode is true, light icons otherwise. */
    public static void setLightMode(Activity activity, boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; every other visibility flag already on the
            // decor view is kept.
            flags = lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the framework has no such dimension, so the height falls back to 0; the
        // result is in pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
