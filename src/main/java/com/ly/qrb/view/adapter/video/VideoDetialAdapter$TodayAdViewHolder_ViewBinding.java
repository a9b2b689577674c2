/*
 * Looks up the four text views shared by both ad holders in an inflated item view and assigns them
 * to the holder. Unbind nulls them again. The small and large ad bindings extend this class, so
 * their constructors run it first through super. unbind is marked CallSuper, and both subclasses
 * call it after clearing their own image field.
 */
package com.ly.qrb.view.adapter.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class VideoDetialAdapter$TodayAdViewHolder_ViewBinding implements Unbinder {
    public VideoDetialAdapter.TodayAdViewHolder target;

    @UiThread
    public VideoDetialAdapter$TodayAdViewHolder_ViewBinding(VideoDetialAdapter.TodayAdViewHolder target, View source) {
        this.target = target;

        target.mCreativeButton = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'mCreativeButton'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'mTitle'", TextView.class);
        target.tvListitemAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tvListitemAdDesc'", TextView.class);
        target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_hint, "field 'tvRedPacketHint'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetialAdapter.TodayAdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the views are nulled, so a repeated unbind throws
        // instead of touching the holder a second time.
        this.target = null;

        target.mCreativeButton = null;
        target.mTitle = null;
        target.tvListitemAdDesc = null;
        target.tvRedPacketHint = null;
    }
}
