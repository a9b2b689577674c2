package com.sdk.searchsdk.utils;

/**
 * Text helpers for words that arrive with HTML highlighting.
 */
public class HtmlUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Drops the font tags and keeps their text: "a<font color='red'>b</font>" gives "ab". */
    public static String removeFontTags(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("(?i)</?font[^>]*>", "");
    }

    /** Drops every tag and keeps the text. */
    public static String stripHtml(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("<[^>]*>", "");
    }
}
