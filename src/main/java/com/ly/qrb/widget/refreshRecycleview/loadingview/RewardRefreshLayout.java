/*
 * Works like the plain refresh header, but inflates a different layout with an extra frame. That
 * frame's background frame animation starts once at construction and runs apart from the loading
 * state. Pull and release show empty tips, startLoading shows the loading tip and plays the frame
 * animation, and reset or finish stop it and restore the static image.
 */
package com.ly.qrb.widget.refreshRecycleview.loadingview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.R;

/**
 * 下拉刷新(手指下拉过程中的现实的布局)
 */
public class RewardRefreshLayout extends RefreshView {

  public FrameLayout header;
  public FrameLayout animFrame;
  public ImageView loadingImage;
  public TextView tipText;
  public CharSequence pullTip;
  public CharSequence loadingTip;
  public CharSequence releaseTip;
  /**
   * Set only while loading; reset clears it so the next startLoading fetches a fresh drawable from
   * the image view.
   */
  public AnimationDrawable animation;

  public RewardRefreshLayout(Context context) {
    super(context);
    init(context);
  }

  public void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_reward_refresh, this);
    header = (FrameLayout) findViewById(R.id.ll_refresh_header);
    animFrame = (FrameLayout) findViewById(R.id.fl_anim);

    loadingImage = (ImageView) header.findViewById(R.id.img_loading);
    tipText = (TextView) header.findViewById(R.id.tv_loading_tip);
    pullTip = "";
    releaseTip = "";
    loadingTip = "正在努力加载";
    // The frame's background must be an AnimationDrawable or this cast throws. reset and finish
    // never stop it.
    AnimationDrawable animationDrawable = (AnimationDrawable) animFrame.getBackground();
    animationDrawable.start();
    reset();
  }

  @Override
  public void onRelease() {
    tipText.setText(releaseTip);
  }

  @Override
  public void reset() {
    if (animation != null) {
      animation.stop();
      animation = null;
    }
    // Uses setImageResource instead of the resources lookup used by the plain header; both put
    // back the same static drawable.
    loadingImage.setImageResource(R.drawable.xiala01);
  }

  @Override
  public void finish() {
    reset();
  }

  @Override
  public void onPull(float downRate) {
    tipText.setText(pullTip);
  }

  @Override
  public void startLoading() {
    tipText.setText(loadingTip);
    // If loading is already running, the existing drawable is only started again.
    if (animation == null) {
      loadingImage.setImageResource(R.drawable.progress_refresh);
      animation = (AnimationDrawable) loadingImage.getDrawable();
    }

    animation.start();

  }
}
