/*
 * Fills a sign-in success popup from a RewardEntity. bindReward writes today's reward and
 * tomorrow's reward as bold HTML text and picks an icon by reward type. The sure button reports
 * through ActionCallback.onThird. Each amount is shown as cash when its reward_type equals "cash",
 * and as coins otherwise.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ly.qrb.R;
import com.ly.qrb.model.RewardEntity;

import app.callback.ActionCallback;

import java.util.Locale;

public class SignSuccessViewHolder {

    @BindView(R.id.tv_today_reward) public TextView tvTodayReward;
    @BindView(R.id.tv_tomorrow_reward) public TextView tvTomorrowReward;
    @BindView(R.id.btn_sure) public TextView btnSure;
    @BindView(R.id.iv_hb) public ImageView img;

    // 回调接口
    public ActionCallback listener;

    public Context context;

    public SignSuccessViewHolder(View view, Context context) {
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public void bindReward(RewardEntity rewardSign) {
        // A null entity leaves the views unchanged. reward and next are read without checks, so
        // both must be present.
        if (rewardSign == null) {
            return;
        }

        Spanned spanned;
        // API 24 and later use the overload that takes flags, passing 0 for legacy mode; older
        // releases only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Cash keeps num's own string form, while coins go through an int cast that drops any
            // fraction, so 12.7 shows as 12 followed by 金币.
            spanned = Html.fromHtml(String.format(Locale.US,
                    "恭喜获得<strong>%s</strong>",
                    TextUtils.equals("cash", rewardSign.reward.reward_type) ? rewardSign.reward.num + "元现金" : ((int) rewardSign.reward.num) + "金币"),
                    0);
        } else {
            spanned = Html.fromHtml(String.format(Locale.US,
                    "恭喜获得<strong>%s</strong>",
                    TextUtils.equals("cash", rewardSign.reward.reward_type) ? rewardSign.reward.num + "元现金" : ((int) rewardSign.reward.num) + "金币"));
        }
        tvTodayReward.setText(spanned);

        Spanned spanned1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Tomorrow's line reads next.reward_type and next.reward_value instead of reward.num,
            // with the same cash and coin rules.
            spanned1 = Html.fromHtml(String.format(Locale.US, "明日签到可获得<strong>%s</strong>",
                    TextUtils.equals("cash", rewardSign.next.reward_type) ? rewardSign.next.reward_value + "元现金" : ((int) rewardSign.next.reward_value) + "金币"),
                    0);
        } else {
            spanned1 = Html.fromHtml(String.format(Locale.US, "明日签到可获得<strong>%s</strong>",
                    TextUtils.equals("cash", rewardSign.next.reward_type) ? rewardSign.next.reward_value + "元现金" : ((int) rewardSign.next.reward_value) + "金币"));
        }
        tvTomorrowReward.setText(spanned1);

        // The icon depends only on today's reward type; Glide is handed the drawable id boxed as
        // an Integer.
        Glide.with(context)
                .load(Integer.valueOf(TextUtils.equals("cash", rewardSign.reward.reward_type) ? R.mipmap.icon_sign_hb : R.mipmap.icon_jin))
                .into(img);
    }

    @OnClick(R.id.btn_sure) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.onThird();
                }
                break;
        }
    }

    // 设置事件回调
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }
}
