package app.util;

/**
 * Request signatures: the signature of a request is the MD5 (lower-case hex) of its plain text,
 * which each caller builds in the form its server expects.
 */
public class SignUtils {

    public static String sign(String plainText) {
        return Md5Util.md5(plainText);
    }
}
