/*
 * Wires a MultTaskAdapter.JjrwViewHolder to its row view. The constructor finds the tv_xsrw
 * TextView inside the source view and stores it on the holder, and unbind releases it.
 */
package com.ly.qrb.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MultTaskAdapter$JjrwViewHolder_ViewBinding implements Unbinder {
  public MultTaskAdapter.JjrwViewHolder target;

  @UiThread
  public MultTaskAdapter$JjrwViewHolder_ViewBinding(MultTaskAdapter.JjrwViewHolder target,
      View source) {
    this.target = target;

    target.tv_xsrw = Utils.findRequiredViewAsType(source, R.id.tv_xsrw, "field 'tv_xsrw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultTaskAdapter.JjrwViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsrw = null;
  }
}
