/*
 * Binds VideoDetialActivity's own views on top of those bound by BaseLoadMoreActivity_ViewBinding.
 * The superclass constructor runs first, then five required views are found by id and stored in
 * the activity's fields. unbind clears these five fields, then calls the superclass unbind so the
 * base bindings are released too. Any missing or mistyped view makes the constructor throw.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.widget.RewardTimerViewResetVideo;

public class VideoDetialActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  public VideoDetialActivity target;

  @UiThread
  public VideoDetialActivity_ViewBinding(VideoDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetialActivity_ViewBinding(VideoDetialActivity target, View source) {
    // The base binding runs first, since Java requires the super call before any other statement;
    // the base keeps its own target reference.
    super(target, source);

    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.video_container = Utils.findRequiredViewAsType(source, R.id.fl_vedio, "field 'video_container'", FrameLayout.class);
    target.tvRewardCard = Utils.findRequiredViewAsType(source, R.id.tv_reward_card, "field 'tvRewardCard'", TextView.class);
    target.newsIncomeContainer = Utils.findRequiredViewAsType(source, R.id.news_income_container, "field 'newsIncomeContainer'", RewardTimerViewResetVideo.class);
    target.fullVideo = Utils.findRequiredViewAsType(source, R.id.full_video, "field 'fullVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetialActivity target = this.target;
    // A repeated unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.video_container = null;
    target.tvRewardCard = null;
    target.newsIncomeContainer = null;
    target.fullVideo = null;

    // Called last, so this class's fields are already cleared even if the base unbind throws.
    super.unbind();
  }
}
