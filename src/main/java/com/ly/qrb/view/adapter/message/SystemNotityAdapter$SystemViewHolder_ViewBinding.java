/*
 * Fills a SystemViewHolder's four view fields from an inflated system-notice row and clears them
 * on unbind. Each lookup requires its id to exist with the given type, or it throws an error that
 * names the field. unbind must follow the constructor and may run only once, because the null
 * target marks it as done.
 */
package com.ly.qrb.view.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class SystemNotityAdapter$SystemViewHolder_ViewBinding implements Unbinder {
  public SystemNotityAdapter.SystemViewHolder target;

  @UiThread
  public SystemNotityAdapter$SystemViewHolder_ViewBinding(SystemNotityAdapter.SystemViewHolder target,
      View source) {
    this.target = target;

    target.tvSysSource = Utils.findRequiredViewAsType(
        source, R.id.tv_sys_source, "field 'tvSysSource'", TextView.class);
    target.tvSysTime = Utils.findRequiredViewAsType(
        source, R.id.tv_sys_time, "field 'tvSysTime'", TextView.class);
    target.imgSysPhone = Utils.findRequiredViewAsType(
        source, R.id.img_sys_phone, "field 'imgSysPhone'", ImageView.class);
    target.tvSysDes = Utils.findRequiredViewAsType(
        source, R.id.tv_sys_des, "field 'tvSysDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after the field is set to
    // null.
    SystemNotityAdapter.SystemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysSource = null;
    target.tvSysTime = null;
    target.imgSysPhone = null;
    target.tvSysDes = null;
  }
}
