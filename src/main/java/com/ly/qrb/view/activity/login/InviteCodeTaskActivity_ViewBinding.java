/*
 * Binds the four views InviteCodeTaskActivity uses to its public fields by id and releases them on
 * unbind.
 */
package com.ly.qrb.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class InviteCodeTaskActivity_ViewBinding implements Unbinder {
  public InviteCodeTaskActivity target;

  @UiThread
  public InviteCodeTaskActivity_ViewBinding(InviteCodeTaskActivity target) {
    // When no root view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeTaskActivity_ViewBinding(InviteCodeTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the quoted
    // field in the message.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.tvInviteResult = Utils.findRequiredViewAsType(source, R.id.tv_invite_result, "field 'tvInviteResult'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeTaskActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInviteCode = null;
    target.tvInviteResult = null;
    target.btnLogin = null;
    target.tvTitle = null;
  }
}
