/*
 * Binds a position large-ad row: the TodayAd binding runs first and fills the shared ad text and
 * button fields, then this class adds the large image and video container. unbind releases its own
 * two fields and then calls the parent so the shared fields go too; each level throws if unbound
 * twice.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChannlAdapter$PositionLargeAdViewHolder_ViewBinding extends ChannlAdapter$TodayAdViewHolder_ViewBinding {
  public ChannlAdapter.PositionLargeAdViewHolder target;

  @UiThread
  public ChannlAdapter$PositionLargeAdViewHolder_ViewBinding(ChannlAdapter.PositionLargeAdViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mLargeImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'mLargeImage'", ImageView.class);
    target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChannlAdapter.PositionLargeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLargeImage = null;
    target.ivListitemVideo = null;

    // The parent's unbind checks its own target, kept separately from this one.
    super.unbind();
  }
}
