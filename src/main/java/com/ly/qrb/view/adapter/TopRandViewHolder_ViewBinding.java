/*
 * Wires the image and three text views of a TopRandViewHolder row into its fields and clears them
 * again. The constructor finds each view in source by id and type and throws if one is absent.
 * unbind works once, nulling all four fields.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class TopRandViewHolder_ViewBinding implements Unbinder {
  public TopRandViewHolder target;

  @UiThread
  public TopRandViewHolder_ViewBinding(TopRandViewHolder target, View source) {
    this.target = target;

    // Each field's name is passed to the lookup so that an error message can point at the field
    // whose view failed.
    target.imgPm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_pm, "field 'imgPm'", ImageView.class);
    target.tvYh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvTds = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tds, "field 'tvTds'", TextView.class);
    target.tvXjsr = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_xjsr, "field 'tvXjsr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRandViewHolder target = this.target;
    // Clearing target here lets only the first unbind through and makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPm = null;
    target.tvYh = null;
    target.tvTds = null;
    target.tvXjsr = null;
  }
}
