/*
 * Binds toast_text into a RewardTipViewHolder from the source view and nulls it again in unbind,
 * which can run only once per binding.
 */
package com.ly.qrb.view.adapter.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class RewardTipViewHolder_ViewBinding implements Unbinder {
    public RewardTipViewHolder target;

    @UiThread
    public RewardTipViewHolder_ViewBinding(RewardTipViewHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes construction fail, naming the field
        // in the message.
        target.toast_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toast_text, "field 'toast_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardTipViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toast_text = null;
    }
}
