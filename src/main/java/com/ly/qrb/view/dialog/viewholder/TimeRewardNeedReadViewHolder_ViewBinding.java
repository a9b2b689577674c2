/*
 * Attaches a TimeRewardNeedReadClick to the needread button after the base binding runs. unbind
 * detaches that listener and then runs the base unbind.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.TimeRewardNeedReadClick;

public class TimeRewardNeedReadViewHolder_ViewBinding extends RewardViewHolder_ViewBinding {
	public TimeRewardNeedReadViewHolder	target;
	public View							btnNeedReadView;

	@UiThread
	public TimeRewardNeedReadViewHolder_ViewBinding(final TimeRewardNeedReadViewHolder target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// The button is only looked up to carry the click. It has no holder field and is kept in
		// btnNeedReadView so unbind can reach it.
		view = Utils.findRequiredView(source, R.id.btn_time_reward_needread, "method 'btn_time_reward_needread'");
		btnNeedReadView = view;
		view.setOnClickListener(new TimeRewardNeedReadClick(this, target));
	}

	@Override
	public void unbind() {
		// A second call throws because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		btnNeedReadView.setOnClickListener(null);
		btnNeedReadView = null;

		super.unbind();
	}
}
