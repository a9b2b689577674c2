/*
 * Abstract pull-to-refresh header based on a FrameLayout, keeping the context it was built with
 * and declaring the state callbacks that subclasses implement.
 */
package com.ly.qrb.widget.refreshRecycleview.loadingview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 下拉刷新自定义布局抽象类
 */
public abstract class RefreshView extends FrameLayout {
  public Context context;

  public RefreshView(Context context) {
    super(context);
    this.context = context;
  }

  public abstract void onPull(float downRate);

  public abstract void onRelease();

  public abstract void reset();

  public abstract void finish();

  /**
   * 开始加载动画
   */
  public abstract void startLoading();

}
