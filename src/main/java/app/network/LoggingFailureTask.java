/*
 * Runnable that LoggingCallback posts after a failure; running it calls the listener's onFailure
 * with no exception.
 */
package app.network;

public class LoggingFailureTask implements Runnable {

    public final LoggingCallback callback;

    public LoggingFailureTask(LoggingCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        callback.listener.onFailure();
    }
}
