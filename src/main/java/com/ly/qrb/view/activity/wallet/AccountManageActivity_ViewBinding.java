/*
 * Binds the account page's views to the activity's public fields. The constructor looks up each
 * required view by id under a root view, which is the window's decor view when only the activity
 * is given. unbind sets every field to null and can run only once.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  public AccountManageActivity target;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // With no source view given, the activity's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlWchat = Utils.findRequiredViewAsType(source, R.id.rl_wchat, "field 'rlWchat'", RelativeLayout.class);
    target.tvWchat = Utils.findRequiredViewAsType(source, R.id.tv_wchat, "field 'tvWchat'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvAccountRule = Utils.findRequiredViewAsType(source, R.id.tv_account_rule, "field 'tvAccountRule'", TextView.class);
    target.tvUserAgreementMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_mobile, "field 'tvUserAgreementMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so that any later unbind call is detected.
    this.target = null;

    target.rlPhone = null;
    target.tvPhone = null;
    target.rlWchat = null;
    target.tvWchat = null;
    target.rlAlipay = null;
    target.tvAlipay = null;
    target.tvAccountRule = null;
    target.tvUserAgreementMobile = null;
  }
}
