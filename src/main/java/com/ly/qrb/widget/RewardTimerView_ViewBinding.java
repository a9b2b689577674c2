/*
 * Fills eight view fields of a RewardTimerView from a root view by resource id: seven of them with
 * a class check, and the news income container as a plain View. Unbind drops the stored target and
 * then nulls every field. A null target afterwards makes any second unbind throw.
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

/**
 * Binds RewardTimerView's eight view fields from a root view, and unbind() clears them again.
 */
public class RewardTimerView_ViewBinding implements Unbinder {
  public RewardTimerView target;

  @UiThread
  public RewardTimerView_ViewBinding(RewardTimerView target) {
    // Makes the target both the owner of the fields and the root that ids are searched under.
    this(target, target);
  }

  @UiThread
  public RewardTimerView_ViewBinding(RewardTimerView target, View source) {
    this.target = target;

    // In ButterKnife, each required lookup throws when the id is missing under the source view, so
    // construction either binds all fields or fails.
    target.tvRewardToastSubstitutes = Utils.findRequiredViewAsType(source, R.id.tv_reward_toast_substitutes, "field 'tvRewardToastSubstitutes'", TextView.class);
    target.tvRewardLabel = Utils.findRequiredViewAsType(source, R.id.tv_reward_label, "field 'tvRewardLabel'", TextView.class);
    target.tvRewardToastOver = Utils.findRequiredViewAsType(source, R.id.tv_reward_toast_over, "field 'tvRewardToastOver'", TextView.class);
    target.llRewardToast = Utils.findRequiredViewAsType(source, R.id.ll_reward_toast, "field 'llRewardToast'", LinearLayout.class);
    target.flRewardToast = Utils.findRequiredViewAsType(source, R.id.fl_reward_toast, "field 'flRewardToast'", FrameLayout.class);
    target.btnVideoRewardRule = Utils.findRequiredViewAsType(source, R.id.btn_video_reward_rule, "field 'btnVideoRewardRule'", TextView.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.mCircleProgress, "field 'mCircleProgress'", MCircleProgressBar.class);
    // Uses findRequiredView without a type, so any View subclass is accepted here.
    target.newsIncomeContainer = Utils.findRequiredView(source, R.id.news_income_container, "field 'newsIncomeContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardTimerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields guarantees a repeated unbind hits the IllegalStateException.
    this.target = null;

    target.tvRewardToastSubstitutes = null;
    target.tvRewardLabel = null;
    target.tvRewardToastOver = null;
    target.llRewardToast = null;
    target.flRewardToast = null;
    target.btnVideoRewardRule = null;
    target.mCircleProgress = null;
    target.newsIncomeContainer = null;
  }
}
