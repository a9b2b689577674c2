/*
 * Fills and later clears the iv_toast_double_yindao_hand field of a DoubleYindaoViewHolder;
 * ButterKnife.bind in that holder finds this class by the holder's class name plus _ViewBinding.
 */
package com.ly.qrb.view.adapter.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class DoubleYindaoViewHolder_ViewBinding  implements Unbinder {
    public DoubleYindaoViewHolder target;

    @UiThread
    public DoubleYindaoViewHolder_ViewBinding(DoubleYindaoViewHolder target, View source) {
        this.target = target;

        // Fails when source has no view with this id or it is not an ImageView; the quoted name
        // goes into the error text.
        target.iv_toast_double_yindao_hand = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_toast_double_yindao_hand, "field 'iv_toast_double_yindao_hand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleYindaoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toast_double_yindao_hand = null;
    }
}
