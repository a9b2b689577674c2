/*
 * Cancel button of the dialog WechatBindSubscriber shows when the server returns code 1; a tap
 * only dismisses that dialog.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.dialog.CommonDialog;

public class BindPhoneCancelListener implements View.OnClickListener {

  private final WechatBindSubscriber parent;
  private final CommonDialog dialog;

  public BindPhoneCancelListener(WechatBindSubscriber parent, CommonDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
