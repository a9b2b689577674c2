/*
 * Binds the views of ShareTaskActivity: a constructor finds the magic indicator and view pager
 * under a root view and stores them in the activity's fields, and unbind sets those fields to null
 * so the activity no longer holds the views.
 */
package com.ly.qrb.view.activity.sharetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareTaskActivity_ViewBinding implements Unbinder {
  public ShareTaskActivity target;

  @UiThread
  public ShareTaskActivity_ViewBinding(ShareTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTaskActivity_ViewBinding(ShareTaskActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTaskActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
