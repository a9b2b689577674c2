/*
 * Switches the activity's multiple-status view to its no-network state each time it runs.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class NewsShowNoNetworkRunnable implements Runnable {
    public final NewsDetialTempActivity activity;

    public NewsShowNoNetworkRunnable(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mMultipleStatusView.showNoNetwork();
    }
}
