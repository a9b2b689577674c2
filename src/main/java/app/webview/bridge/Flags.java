/*
 * One global switch shared through a mutable static field, off by default.
 */
package app.webview.bridge;

public final class Flags {
    public static boolean enabled = false;
}
