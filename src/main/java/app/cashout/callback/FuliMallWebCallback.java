/*
 * Passes web page navigation events on to FuliMallActivity. Back and hide-loading requests are
 * wrapped in runnables and posted with runOnUiThread, so the activity work runs on the UI thread
 * whichever thread calls them. They lead to back navigation and a page reload.
 */
package app.cashout.callback;

import android.widget.Toast;

import com.ly.qrb.view.activity.cashout.FuliMallActivity;

import app.webview.bridge.NavigationController;

public class FuliMallWebCallback implements NavigationController {

    public final FuliMallActivity activity;

    public FuliMallWebCallback(FuliMallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void setProgress(int progress) {
        // Only the value 1 shows the token toast; any other progress value does nothing.
        if (progress == 1) {
            Toast.makeText(activity, "token失效了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        activity.runOnUiThread(new FuliMallReloadRunnable(FuliMallWebCallback.this));
    }

    @Override
    public void goBack() {
        activity.runOnUiThread(new FuliMallBackRunnable(FuliMallWebCallback.this));
    }
}
