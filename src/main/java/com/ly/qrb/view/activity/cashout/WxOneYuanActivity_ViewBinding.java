/*
 * Binds the list and status view of WxOneYuanActivity by id and clears them on unbind; initData
 * uses both, so they must be bound before it runs. findRequiredViewAsType throws if either view is
 * missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class WxOneYuanActivity_ViewBinding implements Unbinder {
  public WxOneYuanActivity target;

  @UiThread
  public WxOneYuanActivity_ViewBinding(WxOneYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxOneYuanActivity_ViewBinding(WxOneYuanActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxOneYuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches repeated calls.
    this.target = null;

    target.recyclerView = null;
    target.mMultipleStatusView = null;
  }
}
