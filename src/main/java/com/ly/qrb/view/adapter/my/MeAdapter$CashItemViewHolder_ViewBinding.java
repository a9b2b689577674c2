/*
 * Connects a MeAdapter.CashItemViewHolder to the row view it wraps. The constructor keeps the
 * holder as target and looks up the four DrawableTextView buttons by id in the source view,
 * storing each in the matching holder field. unbind reverses this. Call it at most once, because
 * it nulls target before the fields and a second call finds it null and throws
 * IllegalStateException.
 */
package com.ly.qrb.view.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.DrawableTextView;

public class MeAdapter$CashItemViewHolder_ViewBinding implements Unbinder {
  public MeAdapter.CashItemViewHolder target;

  @UiThread
  public MeAdapter$CashItemViewHolder_ViewBinding(MeAdapter.CashItemViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails if the id is missing or its view is not a DrawableTextView. The quoted field
    // name is given so that error can name the field.
    target.btnItemOne = Utils.findRequiredViewAsType(source, R.id.btn_item_one, "field 'btnItemOne'", DrawableTextView.class);
    target.btnItemTwo = Utils.findRequiredViewAsType(source, R.id.btn_item_two, "field 'btnItemTwo'", DrawableTextView.class);
    target.btnItemThree = Utils.findRequiredViewAsType(source, R.id.btn_item_three, "field 'btnItemThree'", DrawableTextView.class);
    target.btnItemFour = Utils.findRequiredViewAsType(source, R.id.btn_item_four, "field 'btnItemFour'", DrawableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAdapter.CashItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItemOne = null;
    target.btnItemTwo = null;
    target.btnItemThree = null;
    target.btnItemFour = null;
  }
}
