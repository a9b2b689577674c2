package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ChoujiangActivity;

/**
 * Retry on the lucky wheel's status view: loads the page again (network and address checked again).
 */
public class ChoujiangLoadingClickListener implements View.OnClickListener {

  private final ChoujiangActivity activity;

  public ChoujiangLoadingClickListener(ChoujiangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.initData();
  }
}
