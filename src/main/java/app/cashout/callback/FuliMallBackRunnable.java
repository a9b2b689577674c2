/*
 * Runs the activity's back action; FuliMallWebCallback.goBack posts it with runOnUiThread so it
 * executes on the UI thread.
 */
package app.cashout.callback;

public class FuliMallBackRunnable implements Runnable {

    public final FuliMallWebCallback host;

    public FuliMallBackRunnable(FuliMallWebCallback host) {
        super();
        this.host = host;
    }

    public void run() {
        host.activity.onBackPressed();
    }
}
