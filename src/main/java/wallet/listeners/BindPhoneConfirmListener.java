/*
 * Confirm button of the same dialog: it closes the dialog, then passes the activity and the WeChat
 * data held by the parent subscriber to the activity's static bindWithPhone.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.ly.qrb.view.dialog.CommonDialog;

public class BindPhoneConfirmListener implements View.OnClickListener {

  private final WechatBindSubscriber parent;
  private final CommonDialog dialog;

  public BindPhoneConfirmListener(WechatBindSubscriber parent, CommonDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    AccountManageActivity.bindWithPhone(parent.activity, parent.entity);
  }
}
