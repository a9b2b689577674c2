/*
 * Fills the eight view fields of OrderDetialActivity from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each id with ButterKnife's findRequiredViewAsType, which throws if a view is missing or
 * of another type. unbind nulls the same fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class OrderDetialActivity_ViewBinding implements Unbinder {
  public OrderDetialActivity target;

  @UiThread
  public OrderDetialActivity_ViewBinding(OrderDetialActivity target) {
    // The decor view holds the activity's views only once setContentView has run, so this
    // constructor needs a content layout already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetialActivity_ViewBinding(OrderDetialActivity target, View source) {
    this.target = target;

    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderState'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvOrderReason = Utils.findRequiredViewAsType(source, R.id.tv_order_reason, "field 'tvOrderReason'", TextView.class);
    target.btnUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_update_info, "field 'btnUpdateInfo'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvTxCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_tx_create_time, "field 'tvTxCreateTime'", TextView.class);
    target.tvTxFinalTime = Utils.findRequiredViewAsType(source, R.id.tv_tx_final_time, "field 'tvTxFinalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the guard above rather than null the
    // fields twice.
    this.target = null;

    target.tvOrderName = null;
    target.tvOrderState = null;
    target.llReason = null;
    target.tvOrderReason = null;
    target.btnUpdateInfo = null;
    target.btnSubmit = null;
    target.tvTxCreateTime = null;
    target.tvTxFinalTime = null;
  }
}
