/*
 * Runnable that switches the video detail screen's status view to its no-network state.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class ShowNoNetworkRunnable implements Runnable {
    public final VideoDetialActivity activity;
    public ShowNoNetworkRunnable(VideoDetialActivity a) { this.activity = a; }
    @Override
    public void run() {
        activity.mMultipleStatusView.showNoNetwork();
    }
}
