/*
 * Switches the cost-detail fragment's status view to its no-network state; as a Runnable it can be
 * posted to run later on a view or handler.
 */
package app.costdetail.listener;

import com.ly.qrb.view.fragment.costdetail.CostDetailFragment;

/**
 * no network handler.
 */
public class NoNetworkTask implements Runnable {
    public final CostDetailFragment fragment;

    public NoNetworkTask(CostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMultipleStatusView.showNoNetwork();
    }
}
