/*
 * Attaches click listeners to the leave and go buttons of a NoUserLoginExitViewHolder's view and
 * removes them on unbind.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.NoUserLoginLeaveListener;
import app.ui.dialog.reward.NoUserLoginGoListener;

public class NoUserLoginExitViewHolder_ViewBinding implements Unbinder {
  public NoUserLoginExitViewHolder target;

  public View leaveView;

  public View goView;

  @UiThread
  public NoUserLoginExitViewHolder_ViewBinding(final NoUserLoginExitViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The holder has no view fields, so these button views are stored only here, for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.btn_no_user_login_leave, "method 'btn_no_user_login_leave'");
    leaveView = view;
    view.setOnClickListener(new NoUserLoginLeaveListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_no_user_login_go, "method 'btn_no_user_login_go'");
    goView = view;
    view.setOnClickListener(new NoUserLoginGoListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException because the first one nulled target. There are
    // no holder fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leaveView.setOnClickListener(null);
    leaveView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
