/*
 * Drives a timed-reward dialog that has an animation image, an icon image, a title and a go-task
 * button. The constructor loads both images once the base constructor returns. showRewardTitle
 * writes the red title and picks the coin or cash icon from the reward name. The close and go-task
 * buttons each log an analytics event and then forward to the listener's onSecond or onThird.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.umeng.analytics.MobclickAgent;

import app.util.BitmapUtils;

import java.util.Locale;

public class TimeRewardAdViewHolder extends BaseRewardViewHolder {
	@BindView(R.id.iv_reward_dialog_anim)
	public ImageView ivRewardDialogAnim;
	@BindView(R.id.iv_reward_dialog_icon)
	public ImageView ivRewardDialogicon;
	@BindView(R.id.tv_title)
	public TextView tv_title;

	public TimeRewardAdViewHolder(View itemView, Context context) {
		super(itemView, context);
		// This relies on both image fields already being bound when super returns, otherwise these
		// calls would hit null fields.
		ivRewardDialogAnim.setImageBitmap(BitmapUtils.loadResourceBitmap(context,
				R.drawable.reward_dialog_anim));
		ivRewardDialogicon.setImageBitmap(BitmapUtils.loadResourceBitmap(context,
				R.mipmap.reward_dialog_icon_coin));
	}

	@SuppressWarnings("deprecation")
	public void showRewardTitle(String title, String name) {
		Spanned spanned;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// title and name are concatenated with no separator inside one red font span.
			spanned = Html.fromHtml(String.format(Locale.US,
					"恭喜获得<font color=\"#ff0000\">%s%s</font>", title, name),
					Html.FROM_HTML_MODE_LEGACY);
		} else {
			spanned = Html.fromHtml(String.format(Locale.US,
					"恭喜获得<font color=\"#ff0000\">%s%s</font>", title, name));
		}
		tv_title.setText(spanned);
		// Only a name equal to the time_reward_title_type_1 string resource shows the coin icon.
		// Every other name, null included, shows cash.
		if (TextUtils.equals(context.getResources().getString(R.string.time_reward_title_type_1), name)) {
			setRewardIcon("coin");
		} else {
			setRewardIcon("cash");
		}
	}

	@Override
	public void btnClose() {
		// With no listener set, the click does nothing and no event is logged.
		if (listener != null) {
			MobclickAgent.onEvent(context, "shiduanjianglitanchuangguanbi");
			listener.onSecond();
		}
	}

	/**
	 * Reached through the click listener that the binding class attaches to
	 * btn_time_reward_gotask.
	 */
	@OnClick(R.id.btn_time_reward_gotask)
	public void btn_time_reward_gotask() {
		if (listener != null) {
			MobclickAgent.onEvent(context, "shiduanjianglitanchuanganniu");
			listener.onThird();
		}
	}
}
