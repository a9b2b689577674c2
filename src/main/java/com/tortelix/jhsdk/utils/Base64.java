package com.tortelix.jhsdk.utils;

/**
 * Standard Base64 (RFC 4648, with padding) for the config's request_str and the report's "s"
 * parameter.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** The decoded bytes, or null when the text is not Base64. */
    public static byte[] decode(String str) {
        if (str == null || str.isEmpty() || str.length() % 4 != 0 || !str.matches("[A-Za-z0-9+/]*={0,2}")) {
            return null;
        }
        try {
            return android.util.Base64.decode(str, android.util.Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
