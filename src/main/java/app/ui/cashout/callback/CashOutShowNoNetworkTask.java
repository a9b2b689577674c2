/*
 * Runnable that, when run, switches CashOutFragment_231's status view to its no-network state.
 */
package app.ui.cashout.callback;

import com.ly.qrb.view.fragment.cashout.CashOutFragment_231;

public class CashOutShowNoNetworkTask implements Runnable {
  public final CashOutFragment_231 fragment;

  public CashOutShowNoNetworkTask(CashOutFragment_231 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.mMultipleStatusView.showNoNetwork();
  }
}
