/*
 * Assigns the five card views of AcceleratorCardViewHolder from a source view, and unbind sets
 * them back to null.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class AcceleratorCardViewHolder_ViewBinding implements Unbinder {
  public AcceleratorCardViewHolder target;

  @UiThread
  public AcceleratorCardViewHolder_ViewBinding(AcceleratorCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout needs
    // all five ids.
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceleratorCardViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder's view fields are null, so bindData or stopCountdown would fail if
    // called on it.
    target.ivCardBg = null;
    target.btnClose = null;
    target.tvCardName = null;
    target.tvCardDesc = null;
    target.tvCardTime = null;
  }
}
