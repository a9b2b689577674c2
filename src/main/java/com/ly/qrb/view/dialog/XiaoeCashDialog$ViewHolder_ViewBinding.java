/*
 * Fills the two confirm-style Button fields of XiaoeCashDialog.ViewHolder from its root view, and
 * unbind sets them back to null.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class XiaoeCashDialog$ViewHolder_ViewBinding implements Unbinder {
  public XiaoeCashDialog.ViewHolder target;

  @UiThread
  public XiaoeCashDialog$ViewHolder_ViewBinding(XiaoeCashDialog.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a Button, throws here, which means the layout has to
    // contain both ids.
    target.btnDialogCashSuccessConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_success_confirm, "field 'btnDialogCashSuccessConfirm'", Button.class);
    target.btnDialogCashSuccessCheckorder = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_success_checkorder, "field 'btnDialogCashSuccessCheckorder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoeCashDialog.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogCashSuccessConfirm = null;
    target.btnDialogCashSuccessCheckorder = null;
  }
}
