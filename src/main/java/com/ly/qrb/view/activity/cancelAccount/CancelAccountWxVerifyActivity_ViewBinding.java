/*
 * Binds the avatar image and attaches the continue button's click listener for
 * CancelAccountWxVerifyActivity. The button is not stored on the activity; only view7f09005c keeps
 * it, so that unbind can detach the listener.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cancelaccount.CancelAccountWxClickListener;

public class CancelAccountWxVerifyActivity_ViewBinding implements Unbinder {
  public CancelAccountWxVerifyActivity target;

  public View view7f09005c;

  @UiThread
  public CancelAccountWxVerifyActivity_ViewBinding(CancelAccountWxVerifyActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountWxVerifyActivity_ViewBinding(final CancelAccountWxVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivWxHead = Utils.findRequiredViewAsType(source, R.id.iv_wx_head, "field 'ivWxHead'", ImageView.class);
    // Looked up only to attach the click; the description names the method in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_continue_cancel, "method 'confirmCancelWindow'");
    view7f09005c = view;
    view.setOnClickListener(new CancelAccountWxClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountWxVerifyActivity target = this.target;
    // A second unbind throws; target is nulled right after, so every later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxHead = null;

    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
  }
}
