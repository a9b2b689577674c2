/*
 * Finds the four child views of a RewardTimerViewGame by id and assigns them to its public fields,
 * and clears those fields on unbind. The one-argument constructor searches inside the target view
 * itself, and unbind can run only once.
 */
package com.ly.qrb.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class RewardTimerViewGame_ViewBinding implements Unbinder {
  public RewardTimerViewGame target;

  @UiThread
  public RewardTimerViewGame_ViewBinding(RewardTimerViewGame target) {
    // The view is both the object that receives the fields and the root that is searched for
    // children.
    this(target, target);
  }

  @UiThread
  public RewardTimerViewGame_ViewBinding(RewardTimerViewGame target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view has another type,
    // so binding fails at construction instead of later.
    target.btnVideoRewardRule = Utils.findRequiredViewAsType(source, R.id.btn_video_reward_rule, "field 'btnVideoRewardRule'", TextView.class);
    target.tvRewardDisable = Utils.findRequiredViewAsType(source, R.id.tv_reward_disable, "field 'tvRewardDisable'", TextView.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.mCircleProgress, "field 'mCircleProgress'", MCircleProgressBar.class);
    target.tvRewardTip = Utils.findRequiredViewAsType(source, R.id.tv_reward_tip, "field 'tvRewardTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardTimerViewGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the exception above.
    this.target = null;

    target.btnVideoRewardRule = null;
    target.tvRewardDisable = null;
    target.mCircleProgress = null;
    target.tvRewardTip = null;
  }
}
