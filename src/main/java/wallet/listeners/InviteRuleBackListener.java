package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.InviteRuleActivity;

/**
 * Back arrow of the invite rule page: walks the web history like the back key.
 */
public class InviteRuleBackListener implements View.OnClickListener {

  private final InviteRuleActivity activity;

  public InviteRuleBackListener(InviteRuleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
