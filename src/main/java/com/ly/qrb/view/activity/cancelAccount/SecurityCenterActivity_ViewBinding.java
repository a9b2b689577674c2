/*
 * Attaches the click listener for the cancel-account entry of SecurityCenterActivity. No views are
 * stored on the activity, so unbind only clears the target and detaches the listener kept in
 * view7f090489.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cancelaccount.SecurityCenterClickListener;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  public SecurityCenterActivity target;

  public View view7f090489;

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Uses the window's decor view as root, so the entry is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_cancel_account, "method 'cancelAccount'");
    view7f090489 = view;
    view.setOnClickListener(new SecurityCenterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly rather than a local copy; a second call still throws because
    // target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090489.setOnClickListener(null);
    view7f090489 = null;
  }
}
