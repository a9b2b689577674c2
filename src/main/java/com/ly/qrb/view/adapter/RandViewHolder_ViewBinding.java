/*
 * Wires RandViewHolder's four text views and later releases them. The constructor looks up each
 * view by id in the source view and stores it on the holder. unbind nulls those fields so the
 * holder stops referencing the row's views, and it can run once per binding.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class RandViewHolder_ViewBinding implements Unbinder {
  public RandViewHolder target;

  @UiThread
  public RandViewHolder_ViewBinding(RandViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not a TextView.
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvTds = Utils.findRequiredViewAsType(source, R.id.tv_tds, "field 'tvTds'", TextView.class);
    target.tvXjsr = Utils.findRequiredViewAsType(source, R.id.tv_xjsr, "field 'tvXjsr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandViewHolder target = this.target;
    // Because target is cleared just below, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPm = null;
    target.tvYh = null;
    target.tvTds = null;
    target.tvXjsr = null;
  }
}
