/*
 * Binds UnionCoinRewardViewHolder's reward text view on top of the base reward bindings, and
 * unbinds in reverse order.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class UnionCoinRewardViewHolder_ViewBinding extends BaseRewardViewHolder_ViewBinding {
    public UnionCoinRewardViewHolder target;

    @UiThread
    public UnionCoinRewardViewHolder_ViewBinding(UnionCoinRewardViewHolder target, View source) {
        // The base bindings are made first, then this subclass's field.
        super(target, source);
        this.target = target;

        target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
    }

    @Override
    public void unbind() {
        UnionCoinRewardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTodayReward = null;

        // The subclass field is cleared before the base fields.
        super.unbind();
    }
}
