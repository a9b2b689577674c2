/*
 * Fills the view fields of a DefaultWindowHolder from a layout and clears them on unbind. Click
 * handling is set in the holder's initViews, not here.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class DefaultWindowHolder_ViewBinding implements Unbinder {
    public DefaultWindowHolder target;

    @UiThread
    public DefaultWindowHolder_ViewBinding(DefaultWindowHolder target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        // The divider is bound as a plain View, because only its visibility is changed.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultWindowHolder target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.vLine = null;
    }
}
