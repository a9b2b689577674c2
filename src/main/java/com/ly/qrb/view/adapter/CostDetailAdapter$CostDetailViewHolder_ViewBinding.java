/*
 * ButterKnife view binding for CostDetailAdapter.CostDetailViewHolder: the constructor looks up
 * the four TextViews of a cost log row by id and stores them in the holder, and unbind sets them
 * back to null. findRequiredViewAsType throws when an id is absent from the inflated layout or is
 * not a TextView.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CostDetailAdapter$CostDetailViewHolder_ViewBinding implements Unbinder {
  private CostDetailAdapter.CostDetailViewHolder target;

  @UiThread
  public CostDetailAdapter$CostDetailViewHolder_ViewBinding(
      CostDetailAdapter.CostDetailViewHolder target, View source) {
    this.target = target;

    target.tvLogType = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tvLogType'", TextView.class);
    target.tvLogTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'tvLogTime'", TextView.class);
    target.tvLogNum = Utils.findRequiredViewAsType(source, R.id.tv_log_num, "field 'tvLogNum'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostDetailAdapter.CostDetailViewHolder target = this.target;
    // Only one unbind is allowed; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogType = null;
    target.tvLogTime = null;
    target.tvLogNum = null;
    target.tvDetail = null;
  }
}
