/*
 * Wires StphAdapter.EmptyViewHolder's single text view by id from the empty-state layout and
 * releases it. unbind clears the holder reference and then tvData, and it works only once per
 * binding.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class StphAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public StphAdapter.EmptyViewHolder target;

  @UiThread
  public StphAdapter$EmptyViewHolder_ViewBinding(StphAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if tv_data is missing or is not a TextView.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StphAdapter.EmptyViewHolder target = this.target;
    // A second unbind sees the already-cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
  }
}
