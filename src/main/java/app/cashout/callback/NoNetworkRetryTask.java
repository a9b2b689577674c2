/*
 * Switches WxOneYuanActivity's status view to its no-network state; as a Runnable it can be posted
 * and run later.
 */
package app.cashout.callback;

import com.ly.qrb.view.activity.cashout.WxOneYuanActivity;

public class NoNetworkRetryTask implements Runnable {

    public final WxOneYuanActivity activity;

    public NoNetworkRetryTask(WxOneYuanActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        activity.mMultipleStatusView.showNoNetwork();
    }
}
