/*
 * Binds WarningViewHolder's title, message and confirm views by resource id, and unbind nulls
 * them. Calling unbind twice throws IllegalStateException.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class WarningViewHolder_ViewBinding implements Unbinder {
    public WarningViewHolder target;

    @UiThread
    public WarningViewHolder_ViewBinding(WarningViewHolder target, View source) {
        this.target = target;

        // A required lookup throws with the field's name if the view is missing or not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningViewHolder target = this.target;
        if (target == null) {
            // Reached when unbind is called after the bindings were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnSure = null;
    }
}
