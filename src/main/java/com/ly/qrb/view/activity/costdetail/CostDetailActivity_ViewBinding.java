/*
 * Looks up the five views CostDetailActivity needs by id and stores them in its public fields;
 * unbind drops those references again. Each lookup must succeed, so a layout without one of these
 * ids fails as soon as the binding is created.
 */
package com.ly.qrb.view.activity.costdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CostDetailActivity_ViewBinding implements Unbinder {
  public CostDetailActivity target;

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    // Uses the window's decor view as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target, View source) {
    this.target = target;

    // Each call casts the found view to the given class; the quoted field name appears in the
    // exception if the view is absent or of another type.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.btnSunIncome = Utils.findRequiredViewAsType(source, R.id.btn_sun_income, "field 'btnSunIncome'", Button.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostDetailActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the binding from holding the views after the activity is done
    // with them.
    target.tvCoin = null;
    target.tvCash = null;
    target.btnSunIncome = null;
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
