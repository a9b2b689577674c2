/*
 * Binds a SignSuccessViewHolder by finding each required view id in the source view and storing it
 * in the holder's fields, and attaches a SignSuccessClickListener to the sure button. unbind
 * reverses this by nulling the holder fields and detaching the click listener, and it may run only
 * once per binding.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.SignSuccessClickListener;

public class SignSuccessViewHolder_ViewBinding implements Unbinder {
	public SignSuccessViewHolder	target;
	public View						btnSureView;

	@UiThread
	public SignSuccessViewHolder_ViewBinding(final SignSuccessViewHolder target, View source) {
		this.target = target;

		target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
		target.tvTomorrowReward = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_reward, "field 'tvTomorrowReward'", TextView.class);
		View view;
		// The button view is also kept in btnSureView, so unbind can still detach its listener
		// after the holder's btnSure field has been nulled.
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
		target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
		btnSureView = view;
		view.setOnClickListener(new SignSuccessClickListener(this, target));
		target.img = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'img'", ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SignSuccessViewHolder target = this.target;
		// A second call throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTodayReward = null;
		target.tvTomorrowReward = null;
		target.btnSure = null;
		target.img = null;

		btnSureView.setOnClickListener(null);
		btnSureView = null;
	}
}
