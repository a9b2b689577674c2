/*
 * Connects a HuoDongDialogViewHolder to its layout: it fills the image and close fields and gives
 * each its own click handler, and unbind clears the fields and both listeners once. Both views are
 * kept in this object so their listeners can be removed after the holder's fields are nulled.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.HuoDongDialogClick;
import app.ui.dialog.reward.HuoDongDialogTapClick;

public class HuoDongDialogViewHolder_ViewBinding implements Unbinder {
    public HuoDongDialogViewHolder target;

    /**
     * Kept apart from the holder's fields, which unbind nulls, so the listeners can still be
     * detached.
     */
    public View imgHdView;
    public View imgCloseView;

    @UiThread
    public HuoDongDialogViewHolder_ViewBinding(HuoDongDialogViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_hd_dialog, "field 'imgHd' and method 'onClick'");
        target.imgHd = Utils.castView(view, R.id.img_hd_dialog, "field 'imgHd'", ImageView.class);
        imgHdView = view;
        // The image and the close icon each get a separate handler, and both hold this binding and
        // the holder.
        view.setOnClickListener(new HuoDongDialogClick(this, target));
        view = Utils.findRequiredView(source, R.id.img_hd_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_hd_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The layout must contain both ids, or the required lookups throw.
        view.setOnClickListener(new HuoDongDialogTapClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HuoDongDialogViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgHd = null;
        target.imgClose = null;

        // Both listeners are removed so that no tap reaches the holder after unbind.
        imgHdView.setOnClickListener(null);
        imgHdView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
