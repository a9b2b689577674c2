/*
 * Binds RuleViewHolder's message text and its cancel and sure buttons by id, and nulls all three
 * on unbind, which throws on a second call. No click listeners are attached here; the holder's
 * setters do that.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class RuleViewHolder_ViewBinding implements Unbinder {
  public RuleViewHolder target;

  @UiThread
  public RuleViewHolder_ViewBinding(RuleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so a layout mismatch
    // fails at bind time.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw above.
    this.target = null;

    target.tvMessage = null;
    target.btnCancel = null;
    target.btnSure = null;
  }
}
