/*
 * Reloads the activity's web view; FuliMallWebCallback.hideLoading posts it with runOnUiThread so
 * the reload runs on the UI thread.
 */
package app.cashout.callback;

public class FuliMallReloadRunnable implements Runnable {

    public final FuliMallWebCallback host;

    public FuliMallReloadRunnable(FuliMallWebCallback host) {
        super();
        this.host = host;
    }

    public void run() {
        host.activity.mWebView.reloadPage();
    }
}
