/*
 * Wires a large ad row holder to its six views: the constructor finds each by id in the row and
 * assigns it to the holder's field, and unbind clears them again. The lookups are required and
 * typed. A layout that lacks one of these ids, or holds a different view class under it, fails
 * when the holder is built rather than later during binding.
 */
package com.ly.qrb.view.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class VideoAdapter$LargeAdViewHolder_ViewBinding implements Unbinder {
      public VideoAdapter.LargeAdViewHolder target;

      @UiThread
      public VideoAdapter$LargeAdViewHolder_ViewBinding(VideoAdapter.LargeAdViewHolder target, View source) {
            this.target = target;

            // This view must be a Button. The adapter hides it, and the static registerAdView
            // passes it to the ad SDK as the creative view.
            target.mCreativeButton = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'mCreativeButton'", Button.class);
            target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'mTitle'", TextView.class);
            target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
            target.mLargeImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'mLargeImage'", ImageView.class);
            target.tvListitemAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tvListitemAdDesc'", TextView.class);
            target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_hint, "field 'tvRedPacketHint'", TextView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            VideoAdapter.LargeAdViewHolder target = this.target;
            // Calling unbind twice throws. The binding drops its holder reference before it nulls
            // the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mCreativeButton = null;
            target.mTitle = null;
            target.ivListitemVideo = null;
            target.mLargeImage = null;
            target.tvListitemAdDesc = null;
            target.tvRedPacketHint = null;
      }
}
