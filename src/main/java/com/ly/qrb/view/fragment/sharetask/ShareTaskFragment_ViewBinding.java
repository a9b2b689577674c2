/*
 * Binds the share task fragment's status view, swipe refresh layout and recycler view by id, and
 * nulls them on unbind. A second unbind throws because target is cleared the first time.
 */
package com.ly.qrb.view.fragment.sharetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class ShareTaskFragment_ViewBinding implements Unbinder {
  public ShareTaskFragment target;

  @UiThread
  public ShareTaskFragment_ViewBinding(ShareTaskFragment target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the layout lacks any of these ids.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is caught by the check above.
    this.target = null;

    target.multipleStatusView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
