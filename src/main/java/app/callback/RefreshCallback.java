/*
 * Single no-argument hook, named for a click on the last-read entry.
 */
package app.callback;

public interface RefreshCallback {
    void onLastReadClick();
}
