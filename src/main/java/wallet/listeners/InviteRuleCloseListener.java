package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.InviteRuleActivity;

/**
 * Close button of the invite rule page: leaves at once, whatever page the web view shows.
 */
public class InviteRuleCloseListener implements View.OnClickListener {

  private final InviteRuleActivity activity;

  public InviteRuleCloseListener(InviteRuleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
