/*
 * When run, switches the phone fragment's status view to its no-network state.
 */
package app.ui.cashout.callback;

import com.ly.qrb.view.fragment.cashout.PhoneFragment_231;

public class PhoneNoNetworkRunnable implements Runnable {

    public final PhoneFragment_231 fragment;

    public PhoneNoNetworkRunnable(PhoneFragment_231 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMultipleStatusView.showNoNetwork();
    }
}
