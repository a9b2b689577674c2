/*
 * Binds InviteTuDiViewHolder's four view fields from a source view and attaches a click listener
 * to each of its two buttons. unbind clears the fields and listeners, and it throws if called
 * twice.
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

import app.ui.dialog.reward.InviteTuDiClickListener;
import app.ui.dialog.reward.InviteTuDiTapListener;

public class InviteTuDiViewHolder_ViewBinding implements Unbinder {
  public InviteTuDiViewHolder target;

  public View moreView;

  public View closeView;

  @UiThread
  public InviteTuDiViewHolder_ViewBinding(final InviteTuDiViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTdReward = Utils.findRequiredViewAsType(source, R.id.tv_td_reward, "field 'tvTdReward'", TextView.class);
    // The button is looked up once and used twice. castView assigns it to the field and throws
    // IllegalStateException if it is not a TextView. The same view is kept as moreView to receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new InviteTuDiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // The close image gets a listener object separate from the one on the more button, and both
    // are built from this binding and the holder.
    view.setOnClickListener(new InviteTuDiTapListener(this, target));
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_td_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteTuDiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTdReward = null;
    target.btnMore = null;
    target.imgClose = null;
    target.tvContent = null;

    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
