/*
 * Returns one fixed key string from getKey.
 */
package app.util;

public class KeyProvider {

    public static String getKey() {
        return "YOUR_KEY";
    }
}
