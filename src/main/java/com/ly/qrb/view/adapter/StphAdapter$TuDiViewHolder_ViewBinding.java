/*
 * Wires StphAdapter.TuDiViewHolder's four row views by id from the list item layout, and releases
 * them. The constructor type-checks each lookup, so a layout change that drops an id or swaps a
 * widget type fails at bind time. unbind clears the holder reference first, then every field.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.robinhood.ticker.TickerView;

public class StphAdapter$TuDiViewHolder_ViewBinding implements Unbinder {
  public StphAdapter.TuDiViewHolder target;

  @UiThread
  public StphAdapter$TuDiViewHolder_ViewBinding(StphAdapter.TuDiViewHolder target, View source) {
    this.target = target;

    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // tv_total_coin must be a TickerView, not a plain TextView, because the holder calls
    // TickerView's animation methods on it.
    target.tvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tvTotalCoin'", TickerView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvTotalWaitCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_wait_coin, "field 'tvTotalWaitCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StphAdapter.TuDiViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvTotalCoin = null;
    target.ivCoin = null;
    target.tvTotalWaitCoin = null;
  }
}
