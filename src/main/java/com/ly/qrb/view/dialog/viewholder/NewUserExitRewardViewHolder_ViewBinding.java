/*
 * Binds NewUserExitRewardViewHolder's five view fields from a source view and wires its three
 * buttons: confirm, leave and open. Only the confirm button is also a holder field; leave and open
 * are looked up solely to receive listeners. unbind nulls the fields, clears all three listeners
 * and throws IllegalStateException if it is called a second time.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.NewUserExitConfirmListener;
import app.ui.dialog.reward.NewUserExitLeaveListener;
import app.ui.dialog.reward.NewUserExitOpenListener;

public class NewUserExitRewardViewHolder_ViewBinding implements Unbinder {
  public NewUserExitRewardViewHolder target;

  public View confirmView;

  public View leaveView;

  public View openView;

  @UiThread
  public NewUserExitRewardViewHolder_ViewBinding(final NewUserExitRewardViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_index_reward_coin = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_coin, "field 'tv_index_reward_coin'", TextView.class);
    target.tv_index_reward_type = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_type, "field 'tv_index_reward_type'", TextView.class);
    // The confirm view is found once and cast into the holder's TextView field, which throws
    // IllegalStateException on a type mismatch. It is also kept as confirmView so it can take its
    // listener.
    view = Utils.findRequiredView(source, R.id.bgn_index_reward_confirm, "field 'bgn_index_reward_confirm' and method 'bgn_index_reward_confirm'");
    target.bgn_index_reward_confirm = Utils.castView(view, R.id.bgn_index_reward_confirm, "field 'bgn_index_reward_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new NewUserExitConfirmListener(this, target));
    target.ll_reward_open = Utils.findRequiredViewAsType(source, R.id.ll_reward_open, "field 'll_reward_open'", LinearLayout.class);
    target.ll_reward_close = Utils.findRequiredViewAsType(source, R.id.ll_reward_close, "field 'll_reward_close'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reward_leave, "method 'btn_reward_leave'");
    leaveView = view;
    view.setOnClickListener(new NewUserExitLeaveListener(this, target));
    // The quoted text only labels the IllegalStateException that is thrown when this id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.btn_index_reward_open, "method 'bgn_index_reward_open'");
    openView = view;
    view.setOnClickListener(new NewUserExitOpenListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserExitRewardViewHolder target = this.target;
    // Nulling target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_index_reward_coin = null;
    target.tv_index_reward_type = null;
    target.bgn_index_reward_confirm = null;
    target.ll_reward_open = null;
    target.ll_reward_close = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
