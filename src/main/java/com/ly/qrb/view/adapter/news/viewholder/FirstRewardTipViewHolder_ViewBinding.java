/*
 * Looks up toast_text in the source view for a FirstRewardTipViewHolder and, on unbind, drops that
 * reference so the holder no longer keeps the view.
 */
package com.ly.qrb.view.adapter.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class FirstRewardTipViewHolder_ViewBinding implements Unbinder {
    public FirstRewardTipViewHolder target;

    @UiThread
    public FirstRewardTipViewHolder_ViewBinding(FirstRewardTipViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.toast_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toast_text, "field 'toast_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstRewardTipViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toast_text = null;
    }
}
