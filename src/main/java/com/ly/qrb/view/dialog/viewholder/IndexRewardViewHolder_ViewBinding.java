/*
 * Connects an IndexRewardViewHolder to the views of its inflated layout. It is the object
 * ButterKnife.bind creates for that holder. The constructor looks up every required view by id,
 * assigns it to the holder's field and gives each of the four button views a click listener built
 * from this binding and the holder. It keeps those four button views so unbind can detach their
 * listeners. unbind also nulls the holder's view fields and this binding's reference to the
 * holder.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.IndexRewardCloseListener;
import app.ui.dialog.reward.IndexRewardOpenListener;
import app.ui.dialog.reward.IndexRewardConfirmListener;
import app.ui.dialog.reward.IndexRewardTaskOpenListener;

public class IndexRewardViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses its null state to detect a
   * second call.
   */
  public IndexRewardViewHolder target;

  public View closeView;

  public View openView;

  public View confirmView;

  public View taskOpenView;

  @UiThread
  public IndexRewardViewHolder_ViewBinding(final IndexRewardViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view has another type. A layout that drops one of these views
    // therefore fails at bind time rather than later.
    target.view_back_anim = Utils.findRequiredViewAsType(source, R.id.view_back_anim, "field 'view_back_anim'", ImageView.class);
    target.tv_index_reward_title = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_title, "field 'tv_index_reward_title'", TextView.class);
    target.tv_index_reward_action = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_action, "field 'tv_index_reward_action'", TextView.class);
    target.ll_reward_close = Utils.findRequiredViewAsType(source, R.id.ll_reward_close, "field 'll_reward_close'", LinearLayout.class);
    target.tv_index_reward_coin = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_coin, "field 'tv_index_reward_coin'", TextView.class);
    target.tv_index_reward_type = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_type, "field 'tv_index_reward_type'", TextView.class);
    target.ll_reward_open = Utils.findRequiredViewAsType(source, R.id.ll_reward_open, "field 'll_reward_open'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tv_index_reward_task_coin = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_task_coin, "field 'tv_index_reward_task_coin'", TextView.class);
    target.tv_index_reward_task_action = Utils.findRequiredViewAsType(source, R.id.tv_index_reward_task_action, "field 'tv_index_reward_task_action'", TextView.class);
    target.ll_reward_task = Utils.findRequiredViewAsType(source, R.id.ll_reward_task, "field 'll_reward_task'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The four buttons are only looked up, not stored on the holder. The binding keeps each one so
    // that its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.bgn_index_reward_close, "method 'bgn_index_reward_close'");
    closeView = view;
    view.setOnClickListener(new IndexRewardCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.bgn_index_reward_open, "method 'bgn_index_reward_open'");
    openView = view;
    view.setOnClickListener(new IndexRewardOpenListener(this, target));
    view = Utils.findRequiredView(source, R.id.bgn_index_reward_confirm, "method 'bgn_index_reward_confirm'");
    confirmView = view;
    view.setOnClickListener(new IndexRewardConfirmListener(this, target));
    view = Utils.findRequiredView(source, R.id.bgn_index_reward_task_open, "method 'bgn_index_reward_task_open'");
    taskOpenView = view;
    view.setOnClickListener(new IndexRewardTaskOpenListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexRewardViewHolder target = this.target;
    // A second unbind call throws IllegalStateException because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_back_anim = null;
    target.tv_index_reward_title = null;
    target.tv_index_reward_action = null;
    target.ll_reward_close = null;
    target.tv_index_reward_coin = null;
    target.tv_index_reward_type = null;
    target.ll_reward_open = null;
    target.fl = null;
    target.tv_index_reward_task_coin = null;
    target.tv_index_reward_task_action = null;
    target.ll_reward_task = null;
    target.ll_content = null;

    // Clearing each click listener removes from the views the listener objects that were built
    // with this binding and the holder.
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    taskOpenView.setOnClickListener(null);
    taskOpenView = null;
  }
}
