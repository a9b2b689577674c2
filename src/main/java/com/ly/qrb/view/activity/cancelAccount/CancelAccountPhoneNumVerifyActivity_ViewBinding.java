/*
 * Binds the five views of CancelAccountPhoneNumVerifyActivity from a root view, each looked up as
 * required and cast to the stated class, and nulls them again in unbind. No click listener is
 * attached here: the activity sets its own in initView, so unbind leaves those on the views.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CancelAccountPhoneNumVerifyActivity_ViewBinding implements Unbinder {
  public CancelAccountPhoneNumVerifyActivity target;

  @UiThread
  public CancelAccountPhoneNumVerifyActivity_ViewBinding(CancelAccountPhoneNumVerifyActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountPhoneNumVerifyActivity_ViewBinding(CancelAccountPhoneNumVerifyActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in the message.
    target.etMobileLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_login_mobile, "field 'etMobileLoginMobile'", TextView.class);
    target.etMobileLoginAuthcode = Utils.findRequiredViewAsType(source, R.id.et_mobile_login_authcode, "field 'etMobileLoginAuthcode'", EditText.class);
    target.btnLoginMobile = Utils.findRequiredViewAsType(source, R.id.btn_continue_cancel, "field 'btnLoginMobile'", FrameLayout.class);
    target.tvContinueCancel = Utils.findRequiredViewAsType(source, R.id.tv_continue_cancel, "field 'tvContinueCancel'", TextView.class);
    target.btnMobileLoginGetAuthcode = Utils.findRequiredViewAsType(source, R.id.btn_mobile_login_get_authcode, "field 'btnMobileLoginGetAuthcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountPhoneNumVerifyActivity target = this.target;
    // A second unbind throws; target is nulled right after, so every later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileLoginMobile = null;
    target.etMobileLoginAuthcode = null;
    target.btnLoginMobile = null;
    target.tvContinueCancel = null;
    target.btnMobileLoginGetAuthcode = null;
  }
}
