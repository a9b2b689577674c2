/*
 * Extends the base load-more binding for the task record fragment. The super constructor binds the
 * base class's views first, then this class binds the status view and swipe refresh layout. unbind
 * clears these two fields before handing over to the superclass unbind, and a second call throws
 * once target17 is null.
 */
package com.ly.qrb.view.fragment.sharetask;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment_ViewBinding;

public class TaskRecordFragment_ViewBinding extends LazyBaseLoadMoreFragment_ViewBinding {
  public TaskRecordFragment target17;

  @UiThread
  public TaskRecordFragment_ViewBinding(TaskRecordFragment target17, View source) {
    // Base bindings run first, so inherited fields are set before this class's own.
    super(target17, source);
    this.target17 = target17;

    target17.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target17.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskRecordFragment target17 = this.target17;
    if (target17 == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target17 = null;

    target17.multipleStatusView = null;
    target17.mSwipeRefreshLayout = null;

    // The superclass unbind runs last and clears the inherited bindings.
    super.unbind();
  }
}
