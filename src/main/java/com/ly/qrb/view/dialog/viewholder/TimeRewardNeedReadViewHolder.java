/*
 * Shows a timed-reward view whose only action, the needread button, calls the listener's onThird
 * when a listener is set.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.ly.qrb.R;

public class TimeRewardNeedReadViewHolder extends RewardViewHolder {

	public TimeRewardNeedReadViewHolder(View itemView, Context context) {
		super(itemView, context);
	}

	@OnClick(R.id.btn_time_reward_needread)
	public void btn_time_reward_needread() {
		if (listener != null) {
			listener.onThird();
		}
	}
}
