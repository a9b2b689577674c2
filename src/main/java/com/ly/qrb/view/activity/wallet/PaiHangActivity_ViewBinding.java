/*
 * Extends the base load-more binding for PaiHangActivity. The super constructor binds the base
 * fields first, and then this class binds the status view and the invite button. unbind clears
 * this class's two fields and then delegates to the base unbind, so base fields are cleared last.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseLoadMoreActivity_ViewBinding;

public class PaiHangActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  public PaiHangActivity target;

  @UiThread
  public PaiHangActivity_ViewBinding(PaiHangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiHangActivity_ViewBinding(PaiHangActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.btnZqgd = Utils.findRequiredViewAsType(source, R.id.btn_zqgd, "field 'btnZqgd'", TextView.class);
  }

  @Override
  public void unbind() {
    PaiHangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this class's target reference is cleared here; the base binding keeps its own reference
    // until super.unbind runs.
    this.target = null;

    target.mMultipleStatusView = null;
    target.btnZqgd = null;

    // This call must stay after the local clearing, because the base class clears its own fields
    // and tracks its own unbound state.
    super.unbind();
  }
}
