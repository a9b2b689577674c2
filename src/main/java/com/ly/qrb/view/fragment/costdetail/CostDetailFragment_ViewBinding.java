/*
 * Butter Knife binding for CostDetailFragment. The parent constructor binds the RecyclerView, then
 * this one binds the MultipleStatusView. unbind clears this class's field first and then calls the
 * parent unbind, which clears the RecyclerView.
 */
package com.ly.qrb.view.fragment.costdetail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class CostDetailFragment_ViewBinding extends BaseLoadMoreFragment_ViewBinding {
  /**
   * Kept separate from the parent's target, because each unbind nulls and checks its own
   * reference.
   */
  public CostDetailFragment target16;

  @UiThread
  public CostDetailFragment_ViewBinding(CostDetailFragment target16, View source) {
    super(target16, source);
    this.target16 = target16;

    target16.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    CostDetailFragment target16 = this.target16;
    // A second unbind fails here, before the parent unbind is reached.
    if (target16 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target16 = null;

    target16.mMultipleStatusView = null;

    super.unbind();
  }
}
