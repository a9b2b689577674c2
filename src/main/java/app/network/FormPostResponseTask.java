package app.network;

import okhttp3.Response;

public class FormPostResponseTask implements Runnable {


    public final FormPostCallback callback;
    public final Response response;

    public FormPostResponseTask(FormPostCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }


    /**
     * Passes the raw response on; FormPostCallback posts this only when its listener is
     * non-null.
     */
    @Override
    public void run() {
        callback.listener.onResponse(response);
    }

}
