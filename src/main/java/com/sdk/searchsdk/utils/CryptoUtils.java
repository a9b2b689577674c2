package com.sdk.searchsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The search server's answer format: the JSON text encrypted with AES (ECB, PKCS#5 padding) under
 * the MD5 digest of the key text, then Base64-encoded.
 */
public class CryptoUtils {

    public static String decrypt(byte[] body, String key) throws Exception {
        byte[] encrypted = Base64.decode(new String(body, StandardCharsets.US_ASCII).trim(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }
}
