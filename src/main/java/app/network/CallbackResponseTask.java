/*
 * Runnable that ListenerCallback posts with the still-open OkHttp Response; running it hands that
 * Response to the listener, which then owns closing it.
 */
package app.network;

import okhttp3.Response;

/**
 * 请求返回结果成功
 */

public class CallbackResponseTask implements Runnable {


    public final ListenerCallback callback;
    public final Response response;

    public CallbackResponseTask(ListenerCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }


    @Override
    public void run() {
        callback.listener.onResponse(response);
    }
}
