/*
 * Binds CashOutActivity's six view fields (tab indicator, pager, two record icons, title and back
 * arrow) by layout ID, and sets them back to null on unbind. The one-argument constructor searches
 * the activity's decor view, and unbinding a second time throws IllegalStateException.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CashOutActivity_ViewBinding implements Unbinder {
  public CashOutActivity target;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // The decor view is the root that contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or the view is not of the given
    // class.
    target.tabCashOut = Utils.findRequiredViewAsType(source, R.id.tab_cash_out, "field 'tabCashOut'", MagicIndicator.class);
    target.vpCashOut = Utils.findRequiredViewAsType(source, R.id.vp_cash_out, "field 'vpCashOut'", ViewPager.class);
    target.imgTxjl = Utils.findRequiredViewAsType(source, R.id.img_txjl, "field 'imgTxjl'", ImageView.class);
    target.imgNewTxjl = Utils.findRequiredViewAsType(source, R.id.img_new_txjl, "field 'imgNewTxjl'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imItemBack = Utils.findRequiredViewAsType(source, R.id.im_item_back, "field 'imItemBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes the next call fail the check below.
    CashOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCashOut = null;
    target.vpCashOut = null;
    target.imgTxjl = null;
    target.imgNewTxjl = null;
    target.tvTitle = null;
    target.imItemBack = null;
  }
}
