/*
 * Binds a TaskFragment's status bar spacer, tab indicator and task pager from its inflated layout
 * into the fragment's fields, and clears them on unbind. Each view is required, so a missing id or
 * a mismatched type fails while binding.
 */
package com.ly.qrb.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskFragment_ViewBinding implements Unbinder {
  public TaskFragment fragment;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredView returns a plain View, so no type check is done for the status bar.
    fragment.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    fragment.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    fragment.taskViewpager = Utils.findRequiredViewAsType(source, R.id.task_viewpager, "field 'taskViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the back-reference first makes a repeated unbind throw above instead of nulling the
    // fields twice.
    this.fragment = null;

    fragment.statusBar = null;
    fragment.magicIndicator = null;
    fragment.taskViewpager = null;
  }
}
