package app.network;

public class FormPostFailureTask implements Runnable {
    public final FormPostCallback callback;
    public FormPostFailureTask(FormPostCallback callback) {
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
