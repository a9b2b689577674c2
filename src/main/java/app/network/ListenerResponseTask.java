package app.network;

import okhttp3.Response;

public class ListenerResponseTask implements Runnable {


    public final ListenerCallbackAlt callback;
    public final Response response;

    public ListenerResponseTask(ListenerCallbackAlt callback, Response response) {
        this.callback = callback;
        this.response = response;
    }


    /**
     * Passes the raw response on; ListenerCallbackAlt posts this only when its listener is
     * non-null.
     */
    @Override
    public void run() {
        callback.listener.onResponse(response);
    }

}
