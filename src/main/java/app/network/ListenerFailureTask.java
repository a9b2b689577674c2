package app.network;

public class ListenerFailureTask implements Runnable {
    public final FormPostCallback callback;
    public ListenerFailureTask(FormPostCallback callback) {
        this.callback = callback;
    }

    /**
     * FormPostCallback posts this only when its listener is non-null.
     */
    @Override
    public void run() {
        callback.listener.onFailure();
    }
}
