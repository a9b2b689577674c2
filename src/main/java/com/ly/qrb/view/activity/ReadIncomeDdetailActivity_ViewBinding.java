/*
 * Binds the views of ReadIncomeDdetailActivity once its layout exists. The constructor finds each
 * required view by id under a source view, writes it into the activity's fields, and wires the
 * reward-list button to an IncomeRewardClick listener. unbind undoes this and may run only once.
 * It clears the activity fields and the stored button so the views can be released.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

import app.reward.callback.IncomeRewardClick;

public class ReadIncomeDdetailActivity_ViewBinding implements Unbinder {
  public ReadIncomeDdetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this button.
   */
  public View rewardListView;

  @UiThread
  public ReadIncomeDdetailActivity_ViewBinding(ReadIncomeDdetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadIncomeDdetailActivity_ViewBinding(final ReadIncomeDdetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvReadRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_read_reward_desc, "field 'tvReadRewardDesc'", TextView.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvRewardCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_read_ds, "method 'rewardList'");
    rewardListView = view;
    view.setOnClickListener(new IncomeRewardClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadIncomeDdetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.tvReadRewardDesc = null;
    target.tvRewardCoin = null;

    rewardListView.setOnClickListener(null);
    rewardListView = null;
  }
}
