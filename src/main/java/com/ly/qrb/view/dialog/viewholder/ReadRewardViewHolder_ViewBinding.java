/*
 * Binds ReadRewardViewHolder's title and message fields from a source view and attaches a click
 * listener to its sure button. unbind nulls them, detaches the listener and throws
 * IllegalStateException if it is called twice.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.ReadRewardClickListener;

public class ReadRewardViewHolder_ViewBinding implements Unbinder {
  public ReadRewardViewHolder target;

  public View sureView;

  @UiThread
  public ReadRewardViewHolder_ViewBinding(final ReadRewardViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The sure button is not a holder field; keeping it as sureView is what lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new ReadRewardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
