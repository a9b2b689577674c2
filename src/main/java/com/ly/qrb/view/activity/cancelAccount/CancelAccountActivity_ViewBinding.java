/*
 * Binds the CancelAccountActivity views by id under a root view, wires the confirm button's click
 * listener, and undoes both in unbind. The check box, button frame and label are required lookups,
 * so a layout missing any of these ids fails during binding. view7f09005b keeps the button so
 * unbind can detach its listener.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cancelaccount.CancelAccountConfirmClickListener;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  public CancelAccountActivity target;

  public View view7f09005b;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // in the error raised for a missing id.
    view = Utils.findRequiredView(source, R.id.btn_confirm_cancel_account, "field 'btnConfirmCancelAccount' and method 'confirmCancelAccount'");
    target.btnConfirmCancelAccount = Utils.castView(view, R.id.btn_confirm_cancel_account, "field 'btnConfirmCancelAccount'", FrameLayout.class);
    view7f09005b = view;
    view.setOnClickListener(new CancelAccountConfirmClickListener(this, target));
    target.tvConfirmCancelAccount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_cancel_account, "field 'tvConfirmCancelAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. target is nulled right after, so
    // every later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgreement = null;
    target.btnConfirmCancelAccount = null;
    target.tvConfirmCancelAccount = null;

    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
