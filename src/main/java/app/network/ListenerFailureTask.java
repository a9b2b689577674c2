package app.network;

public class ListenerFailureTask implements Runnable {
    public final ListenerCallbackAlt callback;
    public ListenerFailureTask(ListenerCallbackAlt callback) {
        this.callback = callback;
    }

    /**
     * ListenerCallbackAlt posts this only when its listener is non-null.
     */
    @Override
    public void run() {
        callback.listener.onFailure();
    }
}
