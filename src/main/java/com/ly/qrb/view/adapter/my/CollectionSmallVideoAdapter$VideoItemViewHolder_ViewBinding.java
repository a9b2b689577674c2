/*
 * Ties a VideoItemViewHolder's cover image, clear button and text fields to the views of an
 * inflated collection cell, and unties them on unbind. A missing id or a wrong view type throws,
 * naming the field. unbind works only once, after the constructor, and it nulls the target before
 * clearing the three fields.
 */
package com.ly.qrb.view.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CollectionSmallVideoAdapter$VideoItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here makes any further unbind throw.
   */
  public CollectionSmallVideoAdapter.VideoItemViewHolder target;

  @UiThread
  public CollectionSmallVideoAdapter$VideoItemViewHolder_ViewBinding(CollectionSmallVideoAdapter.VideoItemViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, so the layout must contain each id with a matching view
    // class.
    target.ivVideoCover = Utils.findRequiredViewAsType(
        source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.btnIvCollectionClear = Utils.findRequiredViewAsType(
        source, R.id.btn_iv_collection_clear, "field 'btnIvCollectionClear'", ImageView.class);
    target.tvPlayCut = Utils.findRequiredViewAsType(
        source, R.id.tv_playCut, "field 'tvPlayCut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionSmallVideoAdapter.VideoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.btnIvCollectionClear = null;
    target.tvPlayCut = null;
  }
}
