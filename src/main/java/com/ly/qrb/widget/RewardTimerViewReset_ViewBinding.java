/*
 * Binds eight child views of a RewardTimerViewReset into its public fields by resource id, then
 * nulls them all in unbind. The field set matches the video variant, plus tvRewardTip. The
 * constructor looks views up under the given source view, which defaults to the target view
 * itself. After one unbind, the target reference is gone and any further call throws.
 */
package com.ly.qrb.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class RewardTimerViewReset_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind. Its null value is the only record that unbinding already
   * happened.
   */
  public RewardTimerViewReset target;

  @UiThread
  public RewardTimerViewReset_ViewBinding(RewardTimerViewReset target) {
    // Uses the target view as its own search root.
    this(target, target);
  }

  @UiThread
  public RewardTimerViewReset_ViewBinding(RewardTimerViewReset target, View source) {
    this.target = target;

    // Each lookup must succeed with the stated class. A missing or mistyped view stops the
    // constructor with an exception, so no partial binding is returned.
    target.tvRewardToastSubstitutes = Utils.findRequiredViewAsType(source, R.id.tv_reward_toast_substitutes, "field 'tvRewardToastSubstitutes'", TextView.class);
    target.tvRewardToast = Utils.findRequiredViewAsType(source, R.id.tv_reward_toast, "field 'tvRewardToast'", TextView.class);
    target.llRewardToast = Utils.findRequiredViewAsType(source, R.id.ll_reward_toast, "field 'llRewardToast'", LinearLayout.class);
    target.flRewardToast = Utils.findRequiredViewAsType(source, R.id.fl_reward_toast, "field 'flRewardToast'", FrameLayout.class);
    target.btnVideoRewardRule = Utils.findRequiredViewAsType(source, R.id.btn_video_reward_rule, "field 'btnVideoRewardRule'", TextView.class);
    target.tvRewardDisable = Utils.findRequiredViewAsType(source, R.id.tv_reward_disable, "field 'tvRewardDisable'", TextView.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.mCircleProgress, "field 'mCircleProgress'", MCircleProgressBar.class);
    // This view is the one the video variant does not bind. The layout used with this class must
    // contain tv_reward_tip.
    target.tvRewardTip = Utils.findRequiredViewAsType(source, R.id.tv_reward_tip, "field 'tvRewardTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardTimerViewReset target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.tvRewardToastSubstitutes = null;
    target.tvRewardToast = null;
    target.llRewardToast = null;
    target.flRewardToast = null;
    target.btnVideoRewardRule = null;
    target.tvRewardDisable = null;
    target.mCircleProgress = null;
    target.tvRewardTip = null;
  }
}
