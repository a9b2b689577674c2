/*
 * Joins the map's entries into a query string in the map's iteration order.
 */
package com.calroza.tqgamesdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The query part of a GET url: "?a=1&b=x", values URL-encoded; "" for no parameters.
 */
public class UrlUtil {

    public static String buildQuery(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The first entry gets '?', the rest '&'; keys go in as given and only values are
            // encoded, a null value as the text "null", so {a=1, b="x y"} in that order gives
            // "?a=1&b=x+y".
            sb.append(sb.length() == 0 ? '?' : '&').append(entry.getKey()).append('=');
            try {
                sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
