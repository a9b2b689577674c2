/*
 * Binds the five views InviteCodeActivity uses to its public fields by id and clears them on
 * unbind.
 */
package com.ly.qrb.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  public InviteCodeActivity target;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // When no root view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.imItemBack = Utils.findRequiredViewAsType(source, R.id.im_item_back, "field 'imItemBack'", ImageView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", ImageView.class);
    target.tvInviteHint = Utils.findRequiredViewAsType(source, R.id.tv_invite_hint, "field 'tvInviteHint'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so they must not be used afterwards.
    target.imItemBack = null;
    target.etInviteCode = null;
    target.btnClear = null;
    target.tvInviteHint = null;
    target.btnLogin = null;
  }
}
