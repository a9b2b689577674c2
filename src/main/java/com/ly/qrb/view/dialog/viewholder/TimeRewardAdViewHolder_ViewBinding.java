/*
 * Binds TimeRewardAdViewHolder's two images and title on top of the base binding. Clicks on the
 * go-task button are routed through a TimeRewardGoTaskListener built from this binding and the
 * holder. unbind nulls the holder fields, detaches the button listener, and then runs the base
 * unbind.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.TimeRewardGoTaskListener;

public class TimeRewardAdViewHolder_ViewBinding extends BaseRewardViewHolder_ViewBinding {
	public TimeRewardAdViewHolder	target;
	public View						btnGoTaskView;

	@UiThread
	public TimeRewardAdViewHolder_ViewBinding(final TimeRewardAdViewHolder target, View source) {
		super(target, source);

		this.target = target;

		target.ivRewardDialogAnim = Utils.findRequiredViewAsType(source, R.id.iv_reward_dialog_anim, "field 'ivRewardDialogAnim'", ImageView.class);
		target.ivRewardDialogicon = Utils.findRequiredViewAsType(source, R.id.iv_reward_dialog_icon, "field 'ivRewardDialogicon'", ImageView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		View view;
		// The button has no holder field. It is kept only in btnGoTaskView so unbind can detach
		// its listener.
		view = Utils.findRequiredView(source, R.id.btn_time_reward_gotask, "method 'btn_time_reward_gotask'");
		btnGoTaskView = view;
		view.setOnClickListener(new TimeRewardGoTaskListener(this, target));
	}

	@Override
	public void unbind() {
		TimeRewardAdViewHolder target = this.target;
		// A second call throws here, so the listener is never cleared twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivRewardDialogAnim = null;
		target.ivRewardDialogicon = null;
		target.tv_title = null;

		btnGoTaskView.setOnClickListener(null);
		btnGoTaskView = null;

		super.unbind();
	}
}
