/*
 * Binds the Alipay form's two inputs and its save button to BindAliPayActivity. The save view's
 * click listener is set here, not by the activity, and unbind removes it again. Unbinding nulls
 * every field and is allowed only once.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import wallet.listeners.BindAliPayClickListener;

public class BindAliPayActivity_ViewBinding implements Unbinder {
  public BindAliPayActivity target;

  /**
   * The save view is kept so that unbind can remove its click listener after target's fields have
   * been nulled.
   */
  public View btnSaveView;

  @UiThread
  public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliPayActivity_ViewBinding(final BindAliPayActivity target, View source) {
    this.target = target;

    View view;
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealName'", EditText.class);
    // The button is looked up once, and the same view serves both as the btnSave field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveAliAccount'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new BindAliPayClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliPayActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAliAccount = null;
    target.etRealName = null;
    target.btnSave = null;

    // Removing the listener keeps the button from holding a reference to this binding and its
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
