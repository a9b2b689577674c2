/*
 * Wires a plain video row holder to its five views by id when it is constructed, and clears them
 * on unbind. Each lookup is required and typed, so a missing or mistyped view fails as soon as the
 * holder is created.
 */
package com.ly.qrb.view.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class VideoAdapter$VideoItemViewHolder_ViewBinding implements Unbinder {
      public VideoAdapter.VideoItemViewHolder target;

      @UiThread
      public VideoAdapter$VideoItemViewHolder_ViewBinding(VideoAdapter.VideoItemViewHolder target, View source) {
            this.target = target;

            // The view must resolve to a LetterSpacingTextView, because the adapter calls
            // setSpacing on this field.
            target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", LetterSpacingTextView.class);
            target.imgVideoPic = Utils.findRequiredViewAsType(source, R.id.img_video_pic, "field 'imgVideoPic'", ImageView.class);
            target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
            target.tvPlayCut = Utils.findRequiredViewAsType(source, R.id.tv_playCut, "field 'tvPlayCut'", TextView.class);
            target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_playTime, "field 'tvPlayTime'", TextView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            VideoAdapter.VideoItemViewHolder target = this.target;
            // A repeated unbind throws. The holder reference is dropped before its fields are
            // nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling the fields releases the holder's references to the row's views.
            target.tvVideoTitle = null;
            target.imgVideoPic = null;
            target.imgVideoPlay = null;
            target.tvPlayCut = null;
            target.tvPlayTime = null;
      }
}
