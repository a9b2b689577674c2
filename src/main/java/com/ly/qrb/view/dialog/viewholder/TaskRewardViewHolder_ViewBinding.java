/*
 * Binds TaskRewardViewHolder's reward text on top of the base binding. unbind clears that field
 * and then runs the base unbind.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class TaskRewardViewHolder_ViewBinding extends BaseRewardViewHolder_ViewBinding {
	public TaskRewardViewHolder target;

	@UiThread
	public TaskRewardViewHolder_ViewBinding(TaskRewardViewHolder target, View source) {
		super(target, source);

		this.target = target;

		target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
	}

	@Override
	public void unbind() {
		TaskRewardViewHolder target = this.target;
		// A repeated unbind fails here, before the base unbind is reached.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTodayReward = null;

		super.unbind();
	}
}
