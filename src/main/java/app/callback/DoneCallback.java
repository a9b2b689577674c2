/*
 * Single-method notification that some unit of work has finished.
 */
package app.callback;

public interface DoneCallback {
    void onDone();
}
