/*
 * Extends the base binding to also bind the Alipay account label and two click targets on a
 * CashOutFragment_231. The account row and the withdraw button each get a listener built from this
 * binding and the fragment.
 */
package com.ly.qrb.view.fragment.cashout;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cashout.callback.AlipayAccountClick;
import app.ui.cashout.callback.AlipayCashOutClick;

public class CashOutFragment_231_ViewBinding extends LazyBaseFragment_231_ViewBinding {
  public CashOutFragment_231 fragment;

  public View alipayAccountGoView;

  public View txGoView;

  @UiThread
  public CashOutFragment_231_ViewBinding(CashOutFragment_231 fragment, View source) {
    // The superclass binds the inherited views first, so they are set before the click listeners
    // are installed.
    super(fragment, source);
    this.fragment = fragment;

    fragment.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    alipayAccountGoView = Utils.findRequiredView(source, R.id.ll_set_alipay_account_go, "method 'onLlSetAlipayAccountGo'");
    // The quoted method names appear only in the required-view error message. The listener objects
    // decide what a click actually runs.
    alipayAccountGoView.setOnClickListener(new AlipayAccountClick(this,fragment));
    txGoView = Utils.findRequiredView(source, R.id.btn_tx_go, "method 'onBtnTxGoClicked'");
    txGoView.setOnClickListener(new AlipayCashOutClick(this,fragment));
  }

  @Override
  public void unbind() {
    CashOutFragment_231 fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tvAlipayAccount = null;

    // Clearing the listeners releases the references they hold to this binding and the fragment.
    alipayAccountGoView.setOnClickListener(null);
    alipayAccountGoView = null;
    txGoView.setOnClickListener(null);
    txGoView = null;

    // The own fields are cleared first, then the base binding clears the inherited ones.
    super.unbind();
  }
}
