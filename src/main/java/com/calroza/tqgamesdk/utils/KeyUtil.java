package com.calroza.tqgamesdk.utils;

import android.content.Context;

/**
 * The key that the game server and this SDK share: the system property qrb.game.key ("" when it
 * is not set).
 */
public class KeyUtil {

    public static final String PROPERTY = "qrb.game.key";

    public static String getKey(Context context) {
        return System.getProperty(PROPERTY, "");
    }
}
