/*
 * Task that switches the ranking screen's status view to its no-network state when run.
 */
package wallet.listeners;

import com.ly.qrb.view.activity.wallet.PaiHangActivity;

public class RankNoNetworkRunnable implements Runnable {

  private final PaiHangActivity activity;

  public RankNoNetworkRunnable(PaiHangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mMultipleStatusView.showNoNetwork();
  }
}
