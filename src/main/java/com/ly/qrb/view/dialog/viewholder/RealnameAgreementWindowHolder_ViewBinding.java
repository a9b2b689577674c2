/*
 * Wires RealnameAgreementWindowHolder to its inflated views. The constructor looks up the
 * agreement text view plus the cancel and confirm buttons, and gives each button its own listener
 * object. unbind later detaches those listeners and clears the references, and it may run only
 * once per binder.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.RealnameAgreementClickListener;
import app.ui.dialog.reward.RealnameAgreementTapListener;

public class RealnameAgreementWindowHolder_ViewBinding implements Unbinder {
  public RealnameAgreementWindowHolder target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public RealnameAgreementWindowHolder_ViewBinding(final RealnameAgreementWindowHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout change fails at bind time.
    target.btnWondowRealnameAgreementTv =
        Utils.findRequiredViewAsType(source, R.id.btn_wondow_realname_agreement_tv, "field 'btnWondowRealnameAgreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wondow_realname_agreement_cancel, "method 'onViewClicked'");
    // The buttons are kept so unbind can remove their listeners.
    cancelView = view;
    // Cancel and confirm get different listener classes, each built with this binder and the
    // target.
    view.setOnClickListener(new RealnameAgreementClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_wondow_realname_agreement_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new RealnameAgreementTapListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAgreementWindowHolder target = this.target;
    // target is nulled first, so a second unbind call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWondowRealnameAgreementTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
