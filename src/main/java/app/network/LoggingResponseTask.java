/*
 * Runnable that LoggingCallback posts for a response; running it passes the still-open Response to
 * the listener, which then owns closing it.
 */
package app.network;

import okhttp3.Response;

public class LoggingResponseTask implements Runnable {

    public final LoggingCallback callback;
    public final Response response;

    public LoggingResponseTask(LoggingCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }


    @Override
    public void run() {
        callback.listener.onResponse(response);
    }
}
