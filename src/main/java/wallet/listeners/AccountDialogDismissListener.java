/*
 * Click handler that closes the account screen's unbind dialog, but only when that dialog exists
 * and is showing, so a tap at any other time does nothing.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.AccountManageActivity;

public class AccountDialogDismissListener implements View.OnClickListener {

  private final AccountManageActivity activity;

  public AccountDialogDismissListener(AccountManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // 取消
    if (activity.unbindDialog != null && activity.unbindDialog.isShowing()) {
      activity.unbindDialog.dismiss();
    }
  }
}
