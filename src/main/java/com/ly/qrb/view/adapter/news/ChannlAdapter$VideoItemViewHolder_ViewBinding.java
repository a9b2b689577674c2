/*
 * Fills a video row holder with title, cover, play icon, play count and play time views at
 * creation and nulls them on unbind. All five are required lookups, so a layout missing any of
 * them fails when the holder is built.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class ChannlAdapter$VideoItemViewHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.VideoItemViewHolder target;

  @UiThread
  public ChannlAdapter$VideoItemViewHolder_ViewBinding(ChannlAdapter.VideoItemViewHolder target,
      View source) {
    this.target = target;

    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", LetterSpacingTextView.class);
    target.imgVideoPic = Utils.findRequiredViewAsType(source, R.id.img_video_pic, "field 'imgVideoPic'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    // Receives the play count text, formatted as a number followed by 次观看.
    target.tvPlayCut = Utils.findRequiredViewAsType(source, R.id.tv_playCut, "field 'tvPlayCut'", TextView.class);
    // Hidden on every bind of a video row.
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_playTime, "field 'tvPlayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.VideoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.tvVideoTitle = null;
    target.imgVideoPic = null;
    target.imgVideoPlay = null;
    target.tvPlayCut = null;
    target.tvPlayTime = null;
  }
}
