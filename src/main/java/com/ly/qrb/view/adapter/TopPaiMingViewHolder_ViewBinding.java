/*
 * Wires the four views of a TopPaiMingViewHolder row into its fields and clears them again. The
 * constructor finds each view in source by id and checks its type, and the lookup throws when a
 * view is missing. unbind nulls the four fields, and a second call throws.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class TopPaiMingViewHolder_ViewBinding implements Unbinder {
  public TopPaiMingViewHolder target;

  @UiThread
  public TopPaiMingViewHolder_ViewBinding(TopPaiMingViewHolder target, View source) {
    this.target = target;

    // Each lookup names the field in its message, so a failure shows which field's view was not
    // found.
    target.tvPm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvUserCash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_userCash, "field 'tvUserCash'", TextView.class);
    target.tvShaiyixia = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shaiyixia, "field 'tvShaiyixia'", TextView.class);
    target.rlSrphTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_srph_top, "field 'rlSrphTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPaiMingViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPm = null;
    target.tvUserCash = null;
    target.tvShaiyixia = null;
    target.rlSrphTop = null;
  }
}
