/*
 * Hooks for start, stop and error, plus a message delivered as a JSON string.
 */
package app.callback;

public interface PageCallback {
    void onStart();
    void onMessage(String json);
    void onStop();
    void onError();
}
