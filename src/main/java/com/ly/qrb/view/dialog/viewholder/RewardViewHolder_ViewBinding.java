/*
 * Binds RewardViewHolder's btnClose field and attaches a RewardCloseListener built from this
 * binder and the target. unbind removes that listener and clears the field, and it throws if
 * called a second time.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.RewardCloseListener;

public class RewardViewHolder_ViewBinding implements Unbinder {
  public RewardViewHolder target;

  public View closeView;

  @UiThread
  public RewardViewHolder_ViewBinding(final RewardViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView throws if btn_close is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'btnClose'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new RewardCloseListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;

    // The listener is detached before the reference is dropped, so the button no longer holds an
    // object built with the holder.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
