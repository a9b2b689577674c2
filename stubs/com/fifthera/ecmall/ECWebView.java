/*
 * Stand-in for the fifthera ECMall SDK's ECWebView: not the vendor's code; written from this app's
 * callers. The mall's web view; signedUrl(secret, query, requireLogin) builds the mall page's url.
 * The mall's server is not rebuilt: its address is the setting (system property) qrb.ecmall.url,
 * by default a page on this machine (http://127.0.0.1/ecmall/). The query is sent sorted by key
 * (EntryKeyComparator), with need_login (1 or 0) and sign, the MD5 (hex) of the sorted query
 * string followed by the secret.
 */
package com.fifthera.ecmall;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.webview.bridge.EntryKeyComparator;

public class ECWebView extends ECBaseWebView {
    public static final String URL_SETTING = "qrb.ecmall.url";
    static final String DEFAULT_URL = "http://127.0.0.1/ecmall/";

    public ECWebView(Context context) {
        super(context);
    }

    public ECWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String signedUrl(String secret, Map<String, Object> query, boolean requireLogin) {
        List<Map.Entry<String, Object>> entries = new ArrayList<>(query.entrySet());
        Collections.sort(entries, new EntryKeyComparator(this));
        StringBuilder plain = new StringBuilder();
        Uri.Builder builder = Uri.parse(System.getProperty(URL_SETTING, DEFAULT_URL)).buildUpon();
        for (Map.Entry<String, Object> entry : entries) {
            String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            if (plain.length() > 0) {
                plain.append('&');
            }
            plain.append(entry.getKey()).append('=').append(value);
            builder.appendQueryParameter(entry.getKey(), value);
        }
        builder.appendQueryParameter("need_login", requireLogin ? "1" : "0");
        builder.appendQueryParameter("sign", md5(plain.toString() + secret));
        return builder.build().toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
