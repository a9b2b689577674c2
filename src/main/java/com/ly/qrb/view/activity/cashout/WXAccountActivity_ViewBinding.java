/*
 * Looks up the eight views that WXAccountActivity's form uses, stores them in its public fields
 * and clears them again on unbind. Lookups go through ButterKnife's findRequiredViewAsType, so a
 * missing id or a view of another class throws instead of leaving a null field. The one-argument
 * constructor searches the window's decor view; the two-argument one takes any root.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class WXAccountActivity_ViewBinding implements Unbinder {
  public WXAccountActivity target;

  @UiThread
  public WXAccountActivity_ViewBinding(WXAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXAccountActivity_ViewBinding(WXAccountActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception message when that view cannot be
    // bound.
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'edRealName'", EditText.class);
    target.rlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rlGo'", LinearLayout.class);
    target.btnWxOut = Utils.findRequiredViewAsType(source, R.id.btn_wx_out, "field 'btnWxOut'", Button.class);
    target.tvQsq = Utils.findRequiredViewAsType(source, R.id.tv_qsq, "field 'tvQsq'", TextView.class);
    target.imgWxHead = Utils.findRequiredViewAsType(source, R.id.img_wxhead, "field 'imgWxHead'", ImageView.class);
    target.img_go = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'img_go'", ImageView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.ed_real_idcard, "field 'etIdCard'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXAccountActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRealName = null;
    target.rlGo = null;
    target.btnWxOut = null;
    target.tvQsq = null;
    target.imgWxHead = null;
    target.img_go = null;
    target.etIdCard = null;
    target.tvTips = null;
  }
}
