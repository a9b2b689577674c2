package com.calroza.tqgamesdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The game server's message format: AES (ECB, PKCS#5 padding) under the MD5 digest of the key
 * text; encrypt gives Base64 text on one line, decrypt takes the Base64-decoded bytes and gives
 * null when they do not decrypt under the key.
 */
public class CipherUtil {

    public static String encrypt(String text, String key) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(byte[] data, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LevelLogUtils.error("CipherUtil", "decrypt: " + e);
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5")
                .digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8)), "AES"));
        return cipher;
    }
}
