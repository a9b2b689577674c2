/*
 * Butter Knife binding for BaseLoadMoreFragment. The constructor looks up the view with id
 * mRecyclerView in source and stores it in the fragment's field. unbind clears that field and
 * drops the target, so each binding can be unbound once.
 */
package com.ly.qrb.view.fragment.costdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class BaseLoadMoreFragment_ViewBinding implements Unbinder {
  public BaseLoadMoreFragment target;

  @UiThread
  public BaseLoadMoreFragment_ViewBinding(BaseLoadMoreFragment target, View source) {
    this.target = target;

    // Butter Knife throws here if the layout has no such view or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadMoreFragment target = this.target;
    // A second unbind call fails here instead of clearing fields on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
