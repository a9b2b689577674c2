/*
 * Builds a reward notice that shows an amount, plus either its source text or a multiplier with a
 * fixed flag string. It then hands the prepared view to ToastUtils for display. Offsets and
 * gravity stay at zero unless setOffsets is called before show.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.util.ToastUtils;

import com.ly.qrb.R;

/**
 * Inflates its own view and forwards it to ToastUtils on each show(), with offsets and gravity
 * kept here.
 */
public class RewardToast {
    public Context context;
    public View rewardView;
    public int duration;
    public int xOffset;
    public int yOffset;
    public int gravity;

    public RewardToast(Context context, int rewardNum, int duration, String rewardSource, int doubleReward) {
        this.rewardView = LayoutInflater.from(context).inflate(R.layout.toast_reward, null);
        TextView rewardNumTv = rewardView.findViewById(R.id.tv_reward_num);
        TextView xTv = rewardView.findViewById(R.id.tv_x);
        TextView doubleRewardTv = rewardView.findViewById(R.id.tv_reward_double_mul);
        TextView rewardSourceTv = rewardView.findViewById(R.id.tv_reward_source);
        rewardNumTv.setText(String.valueOf(rewardNum));
        // A multiplier of 0 or 1 counts as no bonus. For example, rewardNum 50 with doubleReward 2
        // shows 50, the x label and 2, and the rewardSource argument is not displayed.
        if (doubleReward > 1) {
            xTv.setVisibility(View.VISIBLE);
            doubleRewardTv.setVisibility(View.VISIBLE);
            doubleRewardTv.setText(String.valueOf(doubleReward));
            rewardSourceTv.setText(context.getResources().getString(R.string.double_reward_flag));
        } else {
            rewardSourceTv.setText(rewardSource);
        }

        this.context = context;
        this.duration = duration;
    }

    public static RewardToast create(Context context, int rewardNum, int duration, String rewardSource, int doubleReward) {
        return new RewardToast(context, rewardNum, duration, rewardSource, doubleReward);
    }

    /**
     * Passes 0 as the multiplier, so this path always shows rewardSource.
     */
    public static RewardToast create(Context context, int rewardNum, int duration, String rewardSource) {
        return new RewardToast(context, rewardNum, duration, rewardSource, 0);
    }

    /**
     * Passes the same inflated view on every call, with the placement as last set.
     */
    public void show() {
        ToastUtils.makeCustomToast(context, rewardView, duration, xOffset, yOffset, gravity);
    }

    public void setOffsets(int xOffset, int yOffset, int gravity) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.gravity = gravity;
    }
}
