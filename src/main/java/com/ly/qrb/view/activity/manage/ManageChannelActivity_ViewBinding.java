/*
 * Butter Knife binding for ManageChannelActivity: the constructor finds the two grids, the tip
 * text and the back image by id in a source view and stores them in the activity's public fields,
 * and unbind sets those fields to null again.
 */
package com.ly.qrb.view.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.manager.ChannelGridView;
import com.ly.qrb.widget.manager.DragGridView;

public class ManageChannelActivity_ViewBinding implements Unbinder {
  public ManageChannelActivity target;

  @UiThread
  public ManageChannelActivity_ViewBinding(ManageChannelActivity target) {
    // With no source given, lookups search the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageChannelActivity_ViewBinding(ManageChannelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.mUserGv = Utils.findRequiredViewAsType(source, R.id.userGridView, "field 'mUserGv'",
        DragGridView.class);
    target.mOtherGv = Utils.findRequiredViewAsType(source, R.id.otherGridView, "field 'mOtherGv'",
        ChannelGridView.class);
    target.tvOperationTip = Utils.findRequiredViewAsType(source, R.id.tv_operation_tip,
        "field 'tvOperationTip'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.im_item_back, "field 'btnBack'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageChannelActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserGv = null;
    target.mOtherGv = null;
    target.tvOperationTip = null;
    target.btnBack = null;
  }
}
