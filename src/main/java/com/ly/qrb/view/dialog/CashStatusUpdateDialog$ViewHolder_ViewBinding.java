/*
 * Binds the two buttons of a CashStatusUpdateDialog.ViewHolder from a source view and nulls them
 * in unbind. Both use required lookups, so a layout without either id fails at bind time.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CashStatusUpdateDialog$ViewHolder_ViewBinding implements Unbinder {
  public CashStatusUpdateDialog.ViewHolder target;

  @UiThread
  public CashStatusUpdateDialog$ViewHolder_ViewBinding(CashStatusUpdateDialog.ViewHolder target,
      View source) {
    this.target = target;

    // The cast target is Button, so a view of another type under this id raises an error here.
    target.btnDialogCashSuccessCheckshoahou = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_success_checkshoahou, "field 'btnDialogCashSuccessCheckshoahou'", Button.class);
    target.btnDialogCashSuccessChecknow = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_success_checknow, "field 'btnDialogCashSuccessChecknow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashStatusUpdateDialog.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogCashSuccessCheckshoahou = null;
    target.btnDialogCashSuccessChecknow = null;
  }
}
