/*
 * Wires an ad row holder to its views: the constructor looks up eight views by id in the inflated
 * row and stores each in the holder's field of the same name, and unbind later nulls those same
 * fields. Each lookup is required and typed. A missing id, or a view of another class, therefore
 * fails when the holder is built, and the quoted field name appears in the message.
 */
package com.ly.qrb.view.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class VideoAdapter$ADItemViewHolder_ViewBinding implements Unbinder {
      public VideoAdapter.ADItemViewHolder target;

      @UiThread
      public VideoAdapter$ADItemViewHolder_ViewBinding(VideoAdapter.ADItemViewHolder target, View source) {
            this.target = target;

            // gg_lable, iv_listitem_video and tv_red_packet_hint must also exist in the row. The
            // adapter inflates the same item_video_info layout for ad rows as for video rows.
            target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", LetterSpacingTextView.class);
            target.imgVideoPic = Utils.findRequiredViewAsType(source, R.id.img_video_pic, "field 'imgVideoPic'", ImageView.class);
            target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
            target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
            target.tvPlayCut = Utils.findRequiredViewAsType(source, R.id.tv_playCut, "field 'tvPlayCut'", TextView.class);
            target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_playTime, "field 'tvPlayTime'", TextView.class);
            target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_hint, "field 'tvRedPacketHint'", TextView.class);
            target.tvGgLable = Utils.findRequiredViewAsType(source, R.id.gg_lable, "field 'tvGgLable'", TextView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            VideoAdapter.ADItemViewHolder target = this.target;
            // A second unbind throws instead of passing silently. The target reference is dropped
            // before the fields are cleared, so this binding no longer holds the holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.tvVideoTitle = null;
            target.imgVideoPic = null;
            target.ivListitemVideo = null;
            target.imgVideoPlay = null;
            target.tvPlayCut = null;
            target.tvPlayTime = null;
            target.tvRedPacketHint = null;
            target.tvGgLable = null;
      }
}
