/*
 * Null-or-empty checks and UTF-8 URL encoding for query values.
 */
package com.tortelix.jhsdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** The text URL-encoded as UTF-8 (empty for null). */
    public static String utf8Encode(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // Spaces become '+' and unsafe bytes become %XX; for example, "a b" gives "a+b".
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
