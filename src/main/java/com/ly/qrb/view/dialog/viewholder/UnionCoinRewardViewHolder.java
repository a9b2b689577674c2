/*
 * Shows a friend-contribution reward dialog: it shows an ad check, then renders the reward amount
 * as styled HTML in red bold text, and sets the reward icon from the reward type. Rendering is
 * skipped for a null entity.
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

public class UnionCoinRewardViewHolder extends BaseRewardViewHolder {
    @BindView(R.id.tv_today_reward)
    public TextView tvTodayReward;

    public UnionCoinRewardViewHolder(View view, Context context) {
        super(view, context);
    }

    public void bindReward(RewardNumEntity numEntity) {
        // Runs before the null check, so the ad check happens even when there is no reward to
        // show.
        super.checkAndShowAd();

        if (numEntity == null) {
            return;
        }

        Spanned span;

        // API 24 and above use the fromHtml overload that takes flags; older versions use the
        // single-argument form with the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            span = Html.fromHtml(
                    String.format(Locale.US,
                            "<strong>获得好友贡献奖励<strong><br/><font color='#ff0000'>%s</font>",
                            TextUtils.equals("cash", numEntity.reward_type) ? ("<strong><big>" + numEntity.num + "</big></strong>元现金") : ("<strong><big>" + ((int) numEntity.num) + "</big></strong>金币")
                    ),
                    Html.FROM_HTML_MODE_LEGACY);
        } else {
            span = Html.fromHtml(
                    String.format(Locale.US,
                            "<strong>获得好友贡献奖励<strong><br/><font color='#ff0000'>%s</font>",
                            TextUtils.equals("cash", numEntity.reward_type) ? ("<strong><big>" + numEntity.num + "</big></strong>元现金") : ("<strong><big>" + ((int) numEntity.num) + "</big></strong>金币")
                    ));
        }

        tvTodayReward.setText(span);

        // The icon is chosen from the same reward_type string that decided the unit.
        super.setRewardIcon(numEntity.reward_type);
    }
}
