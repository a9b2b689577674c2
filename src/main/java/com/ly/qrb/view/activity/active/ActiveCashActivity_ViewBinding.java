/*
 * Looks up each view by id under a root view and assigns it to the matching public field of
 * ActiveCashActivity. The one-argument constructor uses the activity's window decor view as that
 * root. unbind nulls the same fields again.
 */
package com.ly.qrb.view.activity.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ActiveCashActivity_ViewBinding implements Unbinder {
  public ActiveCashActivity target;

  @UiThread
  public ActiveCashActivity_ViewBinding(ActiveCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveCashActivity_ViewBinding(ActiveCashActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.rlWeixinAcount = Utils.findRequiredViewAsType(source, R.id.rl_weixin_acount, "field 'rlWeixinAcount'", RelativeLayout.class);
    target.tvWeixinAcount = Utils.findRequiredViewAsType(source, R.id.tv_weixin_acount, "field 'tvWeixinAcount'", TextView.class);
    target.btnCash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'btnCash'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCashActivity target = this.target;
    // Bindings can be cleared only once, because target is nulled on the first call and a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.tvAccount = null;
    target.rlWeixinAcount = null;
    target.tvWeixinAcount = null;
    target.btnCash = null;
  }
}
