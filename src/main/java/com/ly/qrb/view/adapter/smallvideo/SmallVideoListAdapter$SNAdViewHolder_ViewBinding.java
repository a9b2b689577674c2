/*
 * Attaches the views of an inflated ad item to the fields of SmallVideoListAdapter.SNAdViewHolder,
 * and detaches them again. The constructor resolves each of the eleven required ids in source and
 * stores the result on the holder. It uses a typed lookup wherever the field is narrower than
 * View. unbind drops the stored holder and nulls the same eleven fields. Unlike the LY ad binding,
 * it binds no ad image view.
 */
package com.ly.qrb.view.adapter.smallvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.ExpandTextView;
import com.ly.qrb.widget.MyConstraintLayout;

public class SmallVideoListAdapter$SNAdViewHolder_ViewBinding implements Unbinder {
  public SmallVideoListAdapter.SNAdViewHolder target;

  /**
   * A missing id, or a view of the wrong class for a typed lookup, makes the matching find call
   * throw, with the quoted field name in its message.
   */
  @UiThread
  public SmallVideoListAdapter$SNAdViewHolder_ViewBinding(SmallVideoListAdapter.SNAdViewHolder target,
      View source) {
    this.target = target;

    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", ExpandTextView.class);
    target.vClick = Utils.findRequiredView(source, R.id.v_click, "field 'vClick'");
    target.vLike = Utils.findRequiredView(source, R.id.v_like, "field 'vLike'");
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.vShare = Utils.findRequiredView(source, R.id.v_share, "field 'vShare'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.vItem = Utils.findRequiredViewAsType(source, R.id.v_item, "field 'vItem'", MyConstraintLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVideoListAdapter.SNAdViewHolder target = this.target;
    // A null target here means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLayout = null;
    target.tvAdTitle = null;
    target.vClick = null;
    target.vLike = null;
    target.ivLike = null;
    target.tvLike = null;
    target.vShare = null;
    target.ivShare = null;
    target.tvShare = null;
    target.vItem = null;
    target.tvTest = null;
  }
}
