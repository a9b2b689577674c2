/*
 * Click handler for a CommonDialog button on the settings screen. It closes the dialog and then
 * opens AccountManageActivity through the fragment.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.fragment.SettingFragment;

public class AccountManageClickListener implements View.OnClickListener {
  public final SettingFragment fragment;
  public final CommonDialog dialog;

  public AccountManageClickListener(SettingFragment fragment, CommonDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    Bundle bundle = new Bundle();
    bundle.putInt("TYPE",24);
    fragment.launchActivity(AccountManageActivity.class);
  }
}
