package com.ly.qrb.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.e_2;

import com.ly.qrb.R;

/**
 * Looks up the invite code screen's views and assigns them to the activity's fields.
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  public InviteCodeActivity target;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    target.imItemBack = e_2.c(source, R.id.im_item_back, "field 'imItemBack'", ImageView.class);
    target.etInviteCode = e_2.c(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.btnClear = e_2.c(source, R.id.btn_clear, "field 'btnClear'", ImageView.class);
    target.tvInviteHint = e_2.c(source, R.id.tv_invite_hint, "field 'tvInviteHint'", TextView.class);
    target.btnLogin = e_2.c(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Allowed once: a second call throws. Clears the target and all five view fields so none of
    // them stays referenced.
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imItemBack = null;
    target.etInviteCode = null;
    target.btnClear = null;
    target.tvInviteHint = null;
    target.btnLogin = null;
  }
}
