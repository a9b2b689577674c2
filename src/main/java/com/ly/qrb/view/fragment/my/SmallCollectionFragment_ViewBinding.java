/*
 * Binds the collection fragment's recycler view, delete-all text view and status view by id onto
 * its public fields, and clears them again on unbind. The lookups are required ones, so a layout
 * without any of these ids fails while binding instead of leaving a null field.
 */
package com.ly.qrb.view.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class SmallCollectionFragment_ViewBinding implements Unbinder {
  public SmallCollectionFragment target;

  @UiThread
  public SmallCollectionFragment_ViewBinding(SmallCollectionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCollectionDeleteAll = Utils.findRequiredViewAsType(source, R.id.tv_collection_delete_all, "field 'tvCollectionDeleteAll'", TextView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCollectionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mRecyclerView = null;
    target.tvCollectionDeleteAll = null;
    target.mainMultiplestatusview = null;
  }
}
