/*
 * Butter Knife binding for SystemNoticeFragment. The constructor finds the MultipleStatusView and
 * the RecyclerView in source and stores them in the fragment's fields. unbind nulls both fields
 * and drops the target, and a second unbind call throws an IllegalStateException.
 */
package com.ly.qrb.view.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class SystemNoticeFragment_ViewBinding implements Unbinder {
  public SystemNoticeFragment target;

  @UiThread
  public SystemNoticeFragment_ViewBinding(SystemNoticeFragment target, View source) {
    this.target = target;

    // Butter Knife throws here if a required view is missing or has the wrong type, so both ids
    // must exist in the layout.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRecyclerView = null;
  }
}
