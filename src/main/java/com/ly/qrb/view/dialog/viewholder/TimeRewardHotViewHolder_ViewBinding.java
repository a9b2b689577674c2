/*
 * Binds TimeRewardHotViewHolder's title on top of the hot-reward base binding. unbind clears it
 * and then runs the base unbind.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class TimeRewardHotViewHolder_ViewBinding extends BaseHotRewardViewHolder_ViewBinding {
	public TimeRewardHotViewHolder target;

	@UiThread
	public TimeRewardHotViewHolder_ViewBinding(TimeRewardHotViewHolder target, View source) {
		super(target, source);

		this.target = target;

		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
	}

	@Override
	public void unbind() {
		TimeRewardHotViewHolder target = this.target;
		// This guard fires on a repeated unbind before the base class is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;

		super.unbind();
	}
}
