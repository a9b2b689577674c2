/*
 * Attaches click listeners to the close image and the action image. Each listener is built with
 * this binding and the target holder. unbind detaches both listeners and drops the view
 * references, and it can run only once.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.WxOneDialogButtonClick;
import app.ui.dialog.reward.WxOneDialogViewClick;

public class WxOneDialogViewHolder_ViewBinding implements Unbinder {
    public WxOneDialogViewHolder target;

    public View closeView;
    public View weixinView;

    @UiThread
    public WxOneDialogViewHolder_ViewBinding(final WxOneDialogViewHolder target, View source) {
        this.target = target;

        // Throws if the close image is missing; the message names the onClick method that depends
        // on it.
        closeView = Utils.findRequiredView(source, R.id.img_one_close, "method 'onClick'");
        closeView.setOnClickListener(new WxOneDialogButtonClick(this, target));

        weixinView = Utils.findRequiredView(source, R.id.img_weixin_one, "method 'onClick'");
        weixinView.setOnClickListener(new WxOneDialogViewClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the binding's reference is cleared; the holder has no view fields to null.
        target = null;

        // Detaching the listeners drops their references to the binding and the holder.
        closeView.setOnClickListener(null);
        closeView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
    }
}
