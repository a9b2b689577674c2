/*
 * Click handler for a CommonDialog button on the settings screen. It only closes the dialog and
 * starts nothing else.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.fragment.SettingFragment;

public class DismissDialogClickListener implements View.OnClickListener {
  public final CommonDialog dialog;
  public final SettingFragment fragment;

  public DismissDialogClickListener(SettingFragment fragment, CommonDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
