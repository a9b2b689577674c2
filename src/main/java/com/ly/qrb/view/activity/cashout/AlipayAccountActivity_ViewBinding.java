/*
 * Connects AlipayAccountActivity's five view fields to the views with matching IDs in its layout,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any root it is given. Calling unbind a second
 * time throws.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  public AlipayAccountActivity target;

  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    // Uses the window's decor view as the root, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the ID is missing or the view has a different
    // type.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'edRealName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_real_idcard, "field 'edIdcard'", EditText.class);
    target.btnAlipaySave = Utils.findRequiredViewAsType(source, R.id.btn_alipay_save, "field 'btnAlipaySave'", Button.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayAccountActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAccount = null;
    target.edRealName = null;
    target.edIdcard = null;
    target.btnAlipaySave = null;
    target.tvTips = null;
  }
}
