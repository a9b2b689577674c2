/*
 * Runnable that ListenerCallback posts after a failed call; running it calls the listener's
 * onFailure, without the exception.
 */
package app.network;

/**
 * 请求返回结果失败
 */

public class CallbackFailureTask implements Runnable {

    public final ListenerCallback callback;

    public CallbackFailureTask(ListenerCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        callback.listener.onFailure();
    }
}
