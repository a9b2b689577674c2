/*
 * Binds the nine views of a regular video row to SmallVideoListAdapter.VideoViewHolder, and clears
 * them on unbind. Each required id is looked up in source. vItem, vLike and vShare stay plain View
 * references, while the others are cast to ImageView or TextView.
 */
package com.ly.qrb.view.adapter.smallvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class SmallVideoListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  public SmallVideoListAdapter.VideoViewHolder target;

  /**
   * Throws from the failing lookup if the inflated layout lacks any of these ids.
   */
  @UiThread
  public SmallVideoListAdapter$VideoViewHolder_ViewBinding(SmallVideoListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.vItem = Utils.findRequiredView(source, R.id.v_item, "field 'vItem'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLike = Utils.findRequiredView(source, R.id.v_like, "field 'vLike'");
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.vShare = Utils.findRequiredView(source, R.id.v_share, "field 'vShare'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVideoListAdapter.VideoViewHolder target = this.target;
    // target is set to null before the fields are cleared, so calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
    target.vItem = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.vLike = null;
    target.ivLike = null;
    target.tvLike = null;
    target.vShare = null;
    target.ivShare = null;
    target.tvShare = null;
  }
}
