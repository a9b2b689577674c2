/*
 * Reads the screen's pixel width and density from the context's display metrics.
 */
package com.tortelix.jhsdk.utils;

import android.content.Context;

public class ScreenUtils {

    /** In pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDensity(Context context) {
        // Pixels per dp; for example, 2.0 means 20 dp is 40 px.
        return context.getResources().getDisplayMetrics().density;
    }
}
