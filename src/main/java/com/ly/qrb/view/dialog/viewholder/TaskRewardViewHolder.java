/*
 * Fills a task-reward dialog from a RewardNumEntity. bindReward first runs the base ad check, then
 * formats the amount as red bold HTML in tvTodayReward and sets the icon that matches the reward
 * type.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.RewardNumEntity;

import java.util.Locale;

public class TaskRewardViewHolder extends BaseRewardViewHolder {
	@BindView(R.id.tv_today_reward)
	public TextView tvTodayReward;

	public TaskRewardViewHolder(View itemView, Context context) {
		super(itemView, context);
	}

	@SuppressWarnings("deprecation")
	public void bindReward(RewardNumEntity rewardEntity) {
		// This runs even for null input, which then leaves the text and icon unchanged.
		super.checkAndShowAd();
		if (rewardEntity == null) {
			return;
		}
		Spanned spanned;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Cash keeps the raw amount, so 1.5 shows "1.5元现金". Other types are cast to int, so
			// 30.0 shows "30金币" rather than "30.0".
			String fmt = String.format(Locale.US,
					"恭喜获得<font color='#ff0000'><strong>%s</strong></font>",
					TextUtils.equals("cash", rewardEntity.reward_type) ? rewardEntity.num + "元现金" : ((int) rewardEntity.num) + "金币");
			spanned = Html.fromHtml(fmt, Html.FROM_HTML_MODE_LEGACY);
		} else {
			String fmt = String.format(Locale.US,
					"恭喜获得<font color='#ff0000'><strong>%s</strong></font>",
					TextUtils.equals("cash", rewardEntity.reward_type) ? rewardEntity.num + "元现金" : ((int) rewardEntity.num) + "金币");
			spanned = Html.fromHtml(fmt);
		}
		tvTodayReward.setText(spanned);
		setRewardIcon(rewardEntity.reward_type);
	}
}
