/*
 * Share button handler on the ranking screen; it opens ShareErCodeActivity with no extra data.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;

public class RankShareClickListener implements View.OnClickListener {

  private final PaiHangActivity activity;

  public RankShareClickListener(PaiHangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openActivity(ShareErCodeActivity.class);
  }
}
