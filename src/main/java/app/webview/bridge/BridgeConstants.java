/*
 * Holds two integer mode constants, 1 and 2, as shared static values.
 */
package app.webview.bridge;

public class BridgeConstants {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
}
