/*
 * Finds the title, cover, play-count/time and duration views of a related-video row and assigns
 * them to its holder. Unbind drops every reference, so the holder no longer points at the item's
 * views. A second unbind throws because the target has already been cleared.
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
import com.ly.qrb.widget.LetterSpacingEllipsisTextView;

public class VideoDetialAdapter$VideoItemViewHolder_ViewBinding implements Unbinder {

    public VideoDetialAdapter.VideoItemViewHolder target;

    @UiThread
    public VideoDetialAdapter$VideoItemViewHolder_ViewBinding(VideoDetialAdapter.VideoItemViewHolder target, View source) {
        this.target = target;

        // The title must be the custom letter-spacing text view, because the adapter calls
        // setSpacing on it. A plain TextView under this id fails the typed lookup.
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", LetterSpacingEllipsisTextView.class);
        target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
        target.tvPlaycutPushtime = Utils.findRequiredViewAsType(source, R.id.tv_playcut_pushtime, "field 'tvPlaycutPushtime'", TextView.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetialAdapter.VideoItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVideoTitle = null;
        target.ivVideoCover = null;
        target.tvPlaycutPushtime = null;
        target.tvPlayTime = null;

    }
}
