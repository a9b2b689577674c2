/*
 * Hashes text with MD5 and returns 32 lower-case hex digits.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /** MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            // A null text throws NullPointerException from getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking stops sign extension: byte -16 (0xF0) yields "f0".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
