/*
 * Binds mMultipleStatusView on top of the base class's bindings: the constructor lets
 * BaseLoadMoreActivity_ViewBinding bind first, and unbind clears this class's field and target
 * before handing on to super.unbind, throwing IllegalStateException if called a second time.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseLoadMoreActivity_ViewBinding;

public class TXRecordActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  public TXRecordActivity target;

  @UiThread
  public TXRecordActivity_ViewBinding(TXRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXRecordActivity_ViewBinding(TXRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    TXRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;

    // Parent bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
