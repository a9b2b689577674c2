/*
 * Fills a sign-in reward dialog. bindReward writes the reward amount as red bold HTML text, fills
 * the RecyclerView with the sign-in task list and sets the reward icon. Each task row reports its
 * clicks back to this holder through SignTaskAdapter.OnTaskClickListener. onTaskClick turns the
 * task's redirect_type and channel_id into an activity launch, then calls the dialog listener's
 * onThird.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.SignTaskEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.adapter.SignTaskAdapter;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.sdk.searchsdk.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import app.util.AppNavigator;
import app.util.ToastUtils;

import java.util.Locale;

public class SignTaskViewHolder extends BaseRewardViewHolder implements SignTaskAdapter.OnTaskClickListener {
	@BindView(R.id.tv_today_reward)
	public TextView tvTodayReward;
	@BindView(R.id.sign_recycleview)
	public RecyclerView signRecycleview;

	public SignTaskViewHolder(View view, Context context) {
		super(view, context);
	}

	@SuppressWarnings("deprecation")
	public void bindReward(RewardEntity rewardEntity) {
		// The ad check runs before the null test, so it still happens when rewardEntity is null
		// and nothing else gets bound.
		super.checkAndShowAd();
		if (rewardEntity == null) {
			return;
		}
		Spanned spanned;
		// API 24 and up use the fromHtml overload that takes flags, and older versions use the
		// single-argument form that the deprecation suppression covers. Both branches build the
		// same string.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// A cash reward keeps its fractional amount, so num 0.5 shows "0.5元现金". Any other type
			// is cast to int, so 12.8 shows "12金币".
			String fmt = String.format(Locale.US,
					"恭喜获得<font color='#ff0000'><strong>%s</strong></font>",
					TextUtils.equals("cash", rewardEntity.reward.reward_type) ? rewardEntity.reward.num
							+ "元现金" : ((int) rewardEntity.reward.num)
							+ "金币");
			spanned = Html.fromHtml(fmt, Html.FROM_HTML_MODE_LEGACY);
		} else {
			String fmt = String.format(Locale.US,
					"恭喜获得<font color='#ff0000'><strong>%s</strong></font>",
					TextUtils.equals("cash", rewardEntity.reward.reward_type) ? rewardEntity.reward.num
							+ "元现金" : ((int) rewardEntity.reward.num)
							+ "金币");
			spanned = Html.fromHtml(fmt);
		}
		tvTodayReward.setText(spanned);
		// A new adapter and layout manager are created on every call, replacing any list that was
		// bound before.
		SignTaskAdapter adapter = new SignTaskAdapter(rewardEntity.signin_list);
		adapter.setListener(this);
		signRecycleview.setLayoutManager(new RLinearLayoutManager(context));
		signRecycleview.setAdapter(adapter);
		setRewardIcon(rewardEntity.reward.reward_type);
	}

	@Override
	public void onTaskClick(int position, final SignTaskEntity item) {
		// The analytics event is logged for every click, whatever the redirect type.
		MobclickAgent.onEvent(context, "qiandaotanchuangtiaozhuan");
		// redirect_type 1 opens an in-app screen chosen by channel_id, and 2 opens item.url. Any
		// other value launches nothing but still reaches onThird below.
		switch (item.redirect_type) {
			case 1:
				// FLAG_ACTIVITY_NEW_TASK, added before each launch, lets startActivity work even
				// when context is not an Activity.
				Intent intent = new Intent();
				switch (item.channel_id) {
					case 1:
						// Channels 1, 2, 3 and 7 all open MainActivity and differ only in the
						// JUMP_TYPE extra.
						intent.putExtra("JUMP_TYPE", "头条");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, MainActivity.class);
						context.startActivity(intent);
						break;
					case 2:
						intent.putExtra("JUMP_TYPE", "视频");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, MainActivity.class);
						context.startActivity(intent);
						break;
					case 3:
						intent.putExtra("JUMP_TYPE", "我的");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, MainActivity.class);
						context.startActivity(intent);
						break;
					case 4:
						intent.setClass(context, InviteFriendsActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						break;
					case 5:
						intent.setClass(context, CashOutActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						break;
					case 6:
						intent.setClass(context, PaiHangActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						break;
					case 7:
						intent.putExtra("JUMP_TYPE", "任务");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, MainActivity.class);
						context.startActivity(intent);
						break;
					case 8:
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, SearchActivity.class);
						context.startActivity(intent);
						break;
					case 9:
						intent.setClass(context, ShareTaskActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						break;
					case 10:
						intent.setClass(context, MessageActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						break;
					case 11:
						// Channel 11 hands navigation to AppNavigator instead of starting an
						// intent itself.
						AppNavigator.getInstance(context).navigate();
						break;
					default:
						// An unknown channel_id shows an upgrade toast and launches nothing.
						ToastUtils.showShortText(context, "您当前的版本不支持该功能，请升级到最新版本！");
						break;
				}
				break;
			case 2:
				Intent intent1 = new Intent();
				// When is_activity is 0, the URL goes in a Bundle to WebViewActivity. Any other
				// value puts it directly on the intent for ActivieActivity. Either way the
				// receiver gets a "URL" string extra.
				if (item.is_activity == 0) {
					Bundle mBundle = new Bundle();
					mBundle.putString("URL", item.url);
					intent1.putExtras(mBundle);
					intent1.setClass(context, WebViewActivity.class);
				} else {
					intent1.putExtra("URL", item.url);
					intent1.setClass(context, ActivieActivity.class);
				}
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
				break;
		}
		// onThird runs after every click, including unmatched redirect types, so the listener
		// hears of each one.
		if (listener != null) {
			listener.onThird();
		}
	}
}
