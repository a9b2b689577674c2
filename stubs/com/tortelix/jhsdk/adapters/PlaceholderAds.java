/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters (Baidu, GDT, 360,
 * Sogou and the house ads), which can't be had: not any network's code. What their placeholder
 * ads share: the plain view they show (a light blue box with the word "广告"), a local placeholder
 * picture for native ads, and "when shown" hooks, drawn by the Pangle stand-in's placeholders in
 * these colours. No ad server is contacted; callbacks run on the main thread.
 */
package com.tortelix.jhsdk.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

final class PlaceholderAds {
    static final String WORD = "广告";
    /** How long a placeholder splash counts down. */
    static final long PLAY_MILLIS = 3000L;
    static final int BACKGROUND = Color.parseColor("#BBDEFB");
    static final int TEXT = Color.parseColor("#0D47A1");

    static final Handler MAIN = com.bytedance.sdk.openadsdk.PlaceholderAds.MAIN;

    private PlaceholderAds() {
    }

    static TextView view(Context context) {
        return com.bytedance.sdk.openadsdk.PlaceholderAds.view(context, BACKGROUND, TEXT, 60);
    }

    /** The file url of a plain placeholder picture, written once into the app's cache folder. */
    static String imageUrl(Context context) {
        return com.bytedance.sdk.openadsdk.PlaceholderAds.imageUrl(context, "jhsdk_placeholder.png", BACKGROUND, TEXT);
    }

    /** Runs the task once the view is shown (attached to a window), or now if it already is. */
    static void whenShown(View view, Runnable task) {
        com.bytedance.sdk.openadsdk.PlaceholderAds.whenShown(view, task);
    }
}
