/*
 * Binds WelComeActivity's splash container and two images by id under a root view, the decor view
 * by default, and throws if any is missing or of another type. unbind clears the three fields and
 * the target once; calling it again throws IllegalStateException.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class WelComeActivity_ViewBinding implements Unbinder {
  public WelComeActivity target;

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
    this.target = target;

    // rlSplash must be bound before initStartup runs, because that method animates it as the
    // splash timer.
    target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.wel_head, "field 'imgHead'", ImageView.class);
    target.imgKpFooter = Utils.findRequiredViewAsType(source, R.id.img_kp_footer, "field 'imgKpFooter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSplash = null;
    target.imgHead = null;
    target.imgKpFooter = null;
  }
}
