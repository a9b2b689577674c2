/*
 * Binds the confirm and check-order buttons of a DaeCashDialog.ViewHolder from a source view and
 * clears them in unbind. The lookups are required and typed, so a missing id or a non-Button view
 * fails during construction.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class DaeCashDialog$ViewHolder_ViewBinding implements Unbinder {
  public DaeCashDialog.ViewHolder target;

  @UiThread
  public DaeCashDialog$ViewHolder_ViewBinding(DaeCashDialog.ViewHolder target, View source) {
    this.target = target;

    target.btnDialogCashSuccessConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_success_confirm, "field 'btnDialogCashSuccessConfirm'", Button.class);
    target.btnDialogCashSuccessCheckorder = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_success_checkorder, "field 'btnDialogCashSuccessCheckorder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaeCashDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any second unbind throw at the check above.
    this.target = null;

    target.btnDialogCashSuccessConfirm = null;
    target.btnDialogCashSuccessCheckorder = null;
  }
}
