/*
 * Connects a BaseRewardViewHolder to its layout: the constructor fills the holder's view fields
 * from the source view and sends close-button taps to a click handler, and unbind undoes this
 * once. The close view is kept in this object so its listener can still be removed after the
 * holder's fields are cleared.
 */
package com.ly.qrb.view.dialog.viewholder;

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

import app.ui.dialog.reward.BaseRewardCloseClick;

public class BaseRewardViewHolder_ViewBinding implements Unbinder {
    public BaseRewardViewHolder target;

    /**
     * Kept separately because unbind sets target.btnClose to null but still has to detach this
     * view's click listener.
     */
    public View btnCloseView;

    @UiThread
    public BaseRewardViewHolder_ViewBinding(final BaseRewardViewHolder target, View source) {
        this.target = target;

        View view;
        // The required lookup throws when the layout has no such view, so every one of these ids
        // must exist.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'btnClose'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
        btnCloseView = view;
        // Taps on close go through a handler that holds both this binding and the holder.
        view.setOnClickListener(new BaseRewardCloseClick(this, target));
        target.sign_ad_view = Utils.findRequiredViewAsType(source, R.id.sign_ad_view, "field 'sign_ad_view'", FrameLayout.class);
        target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
        target.ivAdBig = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'ivAdBig'", ImageView.class);
        target.btnListitemCreative = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'btnListitemCreative'", Button.class);
        target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_hint, "field 'tvRedPacketHint'", TextView.class);
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
        target.tvAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_source_desc_layout, "field 'tvAdDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRewardViewHolder target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used up before the holder's fields are
        // nulled.
        this.target = null;

        target.btnClose = null;
        target.sign_ad_view = null;
        target.ivListitemVideo = null;
        target.ivAdBig = null;
        target.btnListitemCreative = null;
        target.tvRedPacketHint = null;
        target.tvAdTitle = null;
        target.tvAdDesc = null;

        // Removing the listener stops a stray tap from reaching a holder whose views are already
        // cleared.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
