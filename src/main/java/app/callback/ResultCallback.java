/*
 * Reports an operation's outcome as a success flag, an integer status code and the response text.
 */
package app.callback;

public interface ResultCallback {
    void onResult(boolean success, int statusCode, String response);
}
