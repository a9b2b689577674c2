/*
 * Binds SignTaskViewHolder's reward text and task list after the base binding has bound the
 * inherited views. unbind clears these two fields first, then hands off to the base unbind.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class SignTaskViewHolder_ViewBinding extends BaseRewardViewHolder_ViewBinding {
	public SignTaskViewHolder target;

	@UiThread
	public SignTaskViewHolder_ViewBinding(SignTaskViewHolder target, View source) {
		super(target, source);

		this.target = target;

		target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
		target.signRecycleview = Utils.findRequiredViewAsType(source, R.id.sign_recycleview, "field 'signRecycleview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SignTaskViewHolder target = this.target;
		// Throwing on a second call also stops super.unbind from running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTodayReward = null;
		target.signRecycleview = null;

		super.unbind();
	}
}
