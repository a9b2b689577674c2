/*
 * Looks up the task list RecyclerView and the MultipleStatusView in a TaskCenterFragment's
 * inflated layout and stores them in the fragment's fields, and unbind clears them again. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time instead of
 * leaving a null field.
 */
package com.ly.qrb.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  public TaskCenterFragment fragment;

  @UiThread
  public TaskCenterFragment_ViewBinding(TaskCenterFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'recyclerView'", RecyclerView.class);
    fragment.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterFragment fragment = this.fragment;
    // A second unbind throws here, because the first call has already set this.fragment to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.mMultipleStatusView = null;
  }
}
