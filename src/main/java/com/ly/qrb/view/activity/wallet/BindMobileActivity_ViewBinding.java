/*
 * Binds a BindMobileActivity's views to its fields in the ButterKnife Unbinder style and attaches
 * two click listeners. Each required view is found by id under a root view and then cast. The two
 * clickable views are kept in this binding so that unbind can remove their listeners later. unbind
 * clears the activity's fields and those listeners, and it can succeed only once per binding.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import wallet.listeners.BindMobileClickListener;
import wallet.listeners.GetCodeClickListener;

public class BindMobileActivity_ViewBinding implements Unbinder {
  public BindMobileActivity target;

  /**
   * Kept so unbind can remove the listener on the get-code button; that listener is built with
   * both this binding and the target.
   */
  public View getCodeView;

  public View bindMobileView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // exist somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckCode'", EditText.class);
    // One lookup serves both the btnGetCode field and the listener, so the listener sits on the
    // exact view stored in the field; the quoted text names what is missing if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'getPhoneCheckCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    target.btnGetCodeBack = Utils.findRequiredViewAsType(source, R.id.btn_get_code_back, "field 'btnGetCodeBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_mobile, "field 'btnBindMobile' and method 'bindMobile'");
    target.btnBindMobile = Utils.castView(view, R.id.btn_bind_mobile, "field 'btnBindMobile'", Button.class);
    bindMobileView = view;
    view.setOnClickListener(new BindMobileClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.etMobile = null;
    target.etCheckCode = null;
    target.btnGetCode = null;
    target.btnGetCodeBack = null;
    target.btnBindMobile = null;

    // The listener views are held apart from the target's fields, so they can still be reached
    // after those fields are nulled.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
  }
}
