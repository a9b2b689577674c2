package com.calroza.tqgamesdk.utils;

import android.util.Base64;

/**
 * Base64 decoding that answers null for text that is not Base64.
 */
public class Base64Util {

    public static byte[] decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
