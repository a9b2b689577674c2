/*
 * Binds the three views of a reward-rule row into the holder's fields by view id. Each lookup is
 * required and type-checked by ButterKnife's Utils. unbind() nulls the same fields so the holder
 * stops referencing the inflated row.
 */
package com.ly.qrb.view.fragment.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class InviteFriendsFragment$Rewardrulesitemholder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(). A null value marks the binding as already cleared.
     */
    public InviteFriendsFragment.Rewardrulesitemholder target;

    @UiThread
    public InviteFriendsFragment$Rewardrulesitemholder_ViewBinding(InviteFriendsFragment.Rewardrulesitemholder target, View source) {
        this.target = target;

        target.tvRewardRulesNum = Utils.findRequiredViewAsType(source, R.id.iv_reward_rules_num, "field 'tvRewardRulesNum'", ImageView.class);
        target.tvRewardRulesTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_rules_title, "field 'tvRewardRulesTitle'", TextView.class);
        target.tvRewardRulesContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_rules_content, "field 'tvRewardRulesContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsFragment.Rewardrulesitemholder target = this.target;
        // A second unbind() on the same binding fails here instead of silently doing nothing, so
        // each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRewardRulesNum = null;
        target.tvRewardRulesTitle = null;
        target.tvRewardRulesContent = null;
    }
}
