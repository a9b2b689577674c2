/*
 * Encrypts text with AES and returns the cipher bytes as lower-case hex, so a result is always
 * twice as many digits as there are cipher bytes.
 */
package app.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * AES/ECB/PKCS5Padding of the UTF-8 plain text under a 16-character key, as lower-case hex.
     */
    public static String encryptToHex(String key, String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16, 24 or 32 key bytes; any other UTF-8 length makes init throw,
            // and the catch below turns that into an IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                // The masks keep sign extension out of the nibbles: byte -1 (0xFF) gives digits 15
                // and 15, written "ff".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
