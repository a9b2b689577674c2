/*
 * Binds the views and the play click of one SmallVideoJzvdStd to its public fields and later
 * clears them. The constructor looks up each required view under source, assigns it to the target,
 * and attaches a VideoClickListener to iv_play. unbind() nulls the same fields and detaches that
 * listener. Each binding object can be unbound once.
 */
package com.ly.qrb.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.reward.VideoClickListener;

public class SmallVideoJzvdStd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  public SmallVideoJzvdStd target;

  public View ivPlayView;

  @UiThread
  public SmallVideoJzvdStd_ViewBinding(SmallVideoJzvdStd target) {
    // Uses the target view itself as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public SmallVideoJzvdStd_ViewBinding(final SmallVideoJzvdStd target, View source) {
    this.target = target;

    View view;
    // These ButterKnife lookups throw when a view is missing or has the wrong type, and the
    // message names the field.
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.shareView = Utils.findRequiredView(source, R.id.share_ll, "field 'shareView'");
    target.likeView = Utils.findRequiredView(source, R.id.like_ll, "field 'likeView'");
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    // iv_play is fetched once and kept, so unbind() can remove its listener after target.ivPlay is
    // nulled.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'clickPlayBtn'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The listener receives both this binding and the target.
    view.setOnClickListener(new VideoClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVideoJzvdStd target = this.target;
    // unbind() may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTv = null;
    target.likeTv = null;
    target.shareView = null;
    target.likeView = null;
    target.likeIv = null;
    target.ivPlay = null;
    target.tvTitle = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
