/*
 * Binds a large-image ad row by first letting the TodayAd binding fill the shared title,
 * description, creative button and hint fields, then adding the large image and the video
 * container. unbind clears this level's fields before calling super.unbind, and each level keeps
 * its own target reference, so both levels are cleared and both refuse a second call.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChannlAdapter$LargeAdViewHolder_ViewBinding extends ChannlAdapter$TodayAdViewHolder_ViewBinding {
  public ChannlAdapter.LargeAdViewHolder target;

  @UiThread
  public ChannlAdapter$LargeAdViewHolder_ViewBinding(ChannlAdapter.LargeAdViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mLargeImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'mLargeImage'", ImageView.class);
    target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChannlAdapter.LargeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLargeImage = null;
    target.ivListitemVideo = null;

    // Clears the base-class fields through the parent binding's own target.
    super.unbind();
  }
}
