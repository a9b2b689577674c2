/*
 * Binds the views every native ad row shares: creative button, title, description and red-packet
 * hint. The large, position large and three-picture ad bindings extend this class and call its
 * constructor first, then add their own views; their unbind calls this unbind last. Used alone it
 * binds a TodayAdViewHolder directly.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChannlAdapter$TodayAdViewHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.TodayAdViewHolder target;

  @UiThread
  public ChannlAdapter$TodayAdViewHolder_ViewBinding(ChannlAdapter.TodayAdViewHolder target,
      View source) {
    this.target = target;

    // Typed as Button since the holder field is a Button; a plain TextView under this id would
    // throw.
    target.mCreativeButton = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'mCreativeButton'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'mTitle'", TextView.class);
    target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_hint, "field 'tvRedPacketHint'", TextView.class);
    target.tvListitemAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tvListitemAdDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.TodayAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Subclass bindings keep their own target, so this check covers only this level.
    this.target = null;

    target.mCreativeButton = null;
    target.mTitle = null;
    target.tvRedPacketHint = null;
    target.tvListitemAdDesc = null;
  }
}
