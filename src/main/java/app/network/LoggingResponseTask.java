package app.network;

import i.U;

public class LoggingResponseTask implements Runnable {

    public final LoggingCallback callback;
    public final U response;

    public LoggingResponseTask(LoggingCallback callback, U response) {
        this.callback = callback;
        this.response = response;
    }


    /**
     * Passes the raw response on; LoggingCallback posts this only when its listener is non-null.
     */
    @Override
    public void run() {
        callback.listener.onResponse(response);
    }
}
