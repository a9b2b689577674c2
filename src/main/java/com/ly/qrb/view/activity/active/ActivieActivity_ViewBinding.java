/*
 * Binds ActivieActivity's five public view fields by id from a root view, using the window decor
 * view when only the activity is given. unbind clears the same fields. The WebView is not bound
 * here, because the activity creates it in code.
 */
package com.ly.qrb.view.activity.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

public class ActivieActivity_ViewBinding implements Unbinder {
  public ActivieActivity target;

  @UiThread
  public ActivieActivity_ViewBinding(ActivieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivieActivity_ViewBinding(ActivieActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view has another type, and the
    // message names the field.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivieActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRelativeLayout = null;
    target.mNumberProgressBar = null;
    target.btnShare = null;
    target.rlShare = null;
  }
}
