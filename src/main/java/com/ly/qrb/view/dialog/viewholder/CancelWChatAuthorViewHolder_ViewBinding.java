/*
 * Fills the four view fields of a CancelWChatAuthorViewHolder from a layout and clears them on
 * unbind. No click listeners are attached here, so there is nothing to detach.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CancelWChatAuthorViewHolder_ViewBinding implements Unbinder {
    public CancelWChatAuthorViewHolder target;

    @UiThread
    public CancelWChatAuthorViewHolder_ViewBinding(CancelWChatAuthorViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view that is not a TextView
        // throws while the binding is built.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelWChatAuthorViewHolder target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its holder first, then nulls the holder's view fields.
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnSure = null;
        target.btnCancel = null;
    }
}
