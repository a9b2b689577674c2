/*
 * Retry handler for the ranking screen: it shows the loading state first, then calls loadData to
 * request again.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.PaiHangActivity;

public class RankReloadClickListener implements View.OnClickListener {

  private final PaiHangActivity activity;

  public RankReloadClickListener(PaiHangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mMultipleStatusView.showLoading();
    activity.loadData();
  }
}
