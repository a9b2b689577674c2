/*
 * Binds the detail header's container, title and count/time views to its holder and nulls them on
 * unbind. A second unbind throws because the first one clears the target.
 */
package com.ly.qrb.view.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class VideoDetialAdapter$VideoViewHolder_ViewBinding implements Unbinder {

    public VideoDetialAdapter.VideoViewHolder target;

    @UiThread
    public VideoDetialAdapter$VideoViewHolder_ViewBinding(VideoDetialAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // The container is fetched as a RelativeLayout because the holder's constructor reads and
        // rewrites its layout params right after binding.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_vedio_title, "field 'tvVideoTitle'", TextView.class);
        target.tvPlaycutPushtime = Utils.findRequiredViewAsType(source, R.id.tv_playcut_pushtime, "field 'tvPlaycutPushtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetialAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.tvVideoTitle = null;
        target.tvPlaycutPushtime = null;
    }
}
