/*
 * Binds the history fragment's recycler view, status view and delete-all text view, and wires a
 * click listener on the delete-all view. That view is looked up once, cast to TextView for the
 * field and also kept raw in clearButtonView. This lets unbind remove the listener even after the
 * fragment's field has been nulled.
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

import app.ui.collection.HistoryClickListener;

public class SmallHistoryFragment_ViewBinding implements Unbinder {
  public SmallHistoryFragment target;

  /**
   * Kept so unbind can detach the click listener independently of the fragment's field.
   */
  public View clearButtonView;

  @UiThread
  public SmallHistoryFragment_ViewBinding(final SmallHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
    // The message names both the field and onViewClicked, so a missing view reports which binding
    // needed it.
    View view = Utils.findRequiredView(source, R.id.tv_collection_delete_all, "field 'tvCollectionDeleteAll' and method 'onViewClicked'");
    target.tvCollectionDeleteAll = Utils.castView(view, R.id.tv_collection_delete_all, "field 'tvCollectionDeleteAll'", TextView.class);
    clearButtonView = view;
    // HistoryClickListener receives both this binding and the fragment.
    view.setOnClickListener(new HistoryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mainMultiplestatusview = null;
    target.tvCollectionDeleteAll = null;

    // Removing the listener drops its hold on the binding and fragment before the reference is
    // cleared.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
