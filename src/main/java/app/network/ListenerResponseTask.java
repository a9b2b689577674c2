package app.network;

import i.U;

public class ListenerResponseTask implements Runnable {


    public final ListenerCallbackAlt callback;
    public final U response;

    public ListenerResponseTask(ListenerCallbackAlt callback, U response) {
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
