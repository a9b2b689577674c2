/*
 * Click handler shared by the cash success dialog's buttons: it records a different Umeng event
 * for each button, opens the record page for the check-order button, and always dismisses the
 * dialog.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.dialog.CashSuccessDialog;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;
import com.umeng.analytics.MobclickAgent;

public class CashSuccessDialogClick implements View.OnClickListener {
  public final WXFragment_231 fragment;
  public final CashSuccessDialog dialog;

  public CashSuccessDialogClick(WXFragment_231 fragment, CashSuccessDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Ids other than the two buttons log nothing, but the dialog is still dismissed.
    if(id != R.id.btn_dialog_cash_success_checkorder) {
      if(id == R.id.btn_dialog_cash_success_confirm) {
        MobclickAgent.onEvent(this.fragment.attachedContext, "tixianshenhetanchuangguanbi");
      }
    } else {
      MobclickAgent.onEvent(this.fragment.attachedContext, "tixianshenhetanchuangdianji");
      ((CashOutActivity)this.fragment.getActivity()).openRecordPage();
    }

    this.dialog.dismiss();
  }
}
