/*
 * Binds RuleCancelViewHolder's btnCancel field from the source view and clears it on unbind.
 * unbind throws if called twice, because target is nulled on the first call.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class RuleCancelViewHolder_ViewBinding implements Unbinder {
  public RuleCancelViewHolder target;

  @UiThread
  public RuleCancelViewHolder_ViewBinding(RuleCancelViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks btn_cancel or that view is not a TextView.
    target.btnCancel =
        Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleCancelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
  }
}
