/*
 * Confirm handler of the unbind dialog: it closes the dialog if it is showing, then starts the
 * unbind through the activity's static unbindWechat, passing the activity itself.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.AccountManageActivity;

public class AccountLogoutClickListener implements View.OnClickListener {

  private final AccountManageActivity activity;

  public AccountLogoutClickListener(AccountManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.unbindDialog != null && activity.unbindDialog.isShowing()) {
      activity.unbindDialog.dismiss();
    }
    // Runs whether or not the dialog was showing.
    AccountManageActivity.unbindWechat(activity);
  }
}
