/*
 * When run, switches the traffic fragment's status view to its no-network state.
 */
package app.ui.cashout.callback;

import com.ly.qrb.view.fragment.cashout.TrafficFragment_231;

public class TrafficNoNetworkRunnable implements Runnable {

    public final TrafficFragment_231 fragment;

    public TrafficNoNetworkRunnable(TrafficFragment_231 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMultipleStatusView.showNoNetwork();
    }
}
