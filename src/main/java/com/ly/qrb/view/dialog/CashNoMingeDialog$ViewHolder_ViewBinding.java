/*
 * Looks up the three views of a CashNoMingeDialog.ViewHolder by id in a source view and stores
 * them in the holder's fields; unbind clears them again. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong type fails while the
 * binding is being built, not at first use.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CashNoMingeDialog$ViewHolder_ViewBinding implements Unbinder {
  public CashNoMingeDialog.ViewHolder target;

  @UiThread
  public CashNoMingeDialog$ViewHolder_ViewBinding(CashNoMingeDialog.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error that is raised if the id is absent from the source
    // view.
    target.tvDialogCashNomingeTotal = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cash_nominge_total, "field 'tvDialogCashNomingeTotal'", TextView.class);
    target.tvDialogCashNomingeJiangli = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cash_nominge_jiangli, "field 'tvDialogCashNomingeJiangli'", TextView.class);
    target.btnDialogCashNomingeOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cash_nominge_ok, "field 'btnDialogCashNomingeOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashNoMingeDialog.ViewHolder target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogCashNomingeTotal = null;
    target.tvDialogCashNomingeJiangli = null;
    target.btnDialogCashNomingeOk = null;
  }
}
