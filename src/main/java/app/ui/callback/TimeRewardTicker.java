/*
 * Ticker that counts down the time reward on the top news screen once per second and updates its
 * views. Each run first reschedules itself, then reads take_time from the fragment's
 * timeRewardEntity. A value of 0 shows the claimable state and -1 the finished state; both remove
 * the pending callback and clear the running flag. Any other value is decremented and shown as a
 * clock.
 */
package app.ui.callback;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.TopNewsFragment;

import app.reward.TimeRewardToast;
import app.util.DateUtils;

public class TimeRewardTicker implements Runnable {
    public final TopNewsFragment fragment;

    public TimeRewardTicker(TopNewsFragment topNewsFragment) {
        this.fragment = topNewsFragment;
    }

    @Override
    public void run() {
        // Rescheduling happens before the guard, so a missing entity or detached fragment keeps
        // the ticker polling each second instead of ending it.
        TopNewsFragment.getHandler().postDelayed(this, 1000);
        if (fragment.timeRewardEntity == null || !fragment.isAdded() || fragment.baseActivity.isFinishing())
            return;

        long take_time = fragment.timeRewardEntity.take_time;
        if (take_time == 0) {
            //可领取状态
            //显示领取框
            TopNewsFragment.showTimeRewardLayout(fragment);

            fragment.tvTimeCountdown.setText("领取");
            fragment.tvTimeCountdown.setTextColor(fragment.baseActivity.getResources().getColor(R.color.color_8D3800));
            fragment.tvRewardNum.setBackgroundDrawable(
                    "coin".equals(fragment.timeRewardEntity.reward_type) ? fragment.getResources().getDrawable(R.mipmap.bg_reward_jb) : fragment.getResources().getDrawable(R.mipmap.bg_reward_cash));
            fragment.tvRewardNum.setText("");
            fragment.tvTimeCountdown.setBackgroundDrawable(fragment.baseActivity.getResources().getDrawable(R.mipmap.bg_time_bj));
            // Removes the post made at the top of this run, which is what ends the loop.
            TopNewsFragment.getHandler().removeCallbacks(this);
            TopNewsFragment.setTimeRewardRunning(false);
            return;
        }

        if (take_time == -1) {
            //已结束
            TopNewsFragment.showTimeRewardLayout(fragment);

            fragment.tvRewardNum.setBackgroundDrawable(fragment.getResources().getDrawable(R.mipmap.bg_reward_jb_gray));
            fragment.tvRewardNum.setText("");
            fragment.tvTimeCountdown.setBackgroundDrawable(fragment.getResources().getDrawable(R.mipmap.bg_time_bj_b));
            fragment.tvTimeCountdown.setText("已结束");
            fragment.tvTimeCountdown.setTextColor(fragment.getResources().getColor(R.color.color_999999));
            TopNewsFragment.getHandler().removeCallbacks(this);
            TopNewsFragment.setTimeRewardRunning(false);
            return;
        }
        fragment.timeRewardEntity.take_time--;


        // With click time 100 and take_time now 85, the reward view is refreshed because 95 <= 100
        // and 85 > 10. At exactly 10 the layout is shown and the toast appears, once per
        // countdown.
        if (fragment.timeRewardEntity.take_time + 10 <= TopNewsFragment.getClickTime(fragment) && fragment.timeRewardEntity.take_time > 10) {
            TopNewsFragment.updateTimeRewardViewOf(fragment);
        }else if (fragment.timeRewardEntity.take_time==10) {
            TopNewsFragment.showTimeRewardLayout(fragment);
            //直接弹toast
            TimeRewardToast.create(fragment.getContext(), 1).show();
        }


        // The countdown texts are rewritten on every tick, including after either branch above.
        String value = String.valueOf(DateUtils.formatClock(fragment.timeRewardEntity.take_time));
        fragment.tvTimeCountdown.setText(value);
        fragment.tvTimeCountdown.setTextColor(fragment.getResources().getColor(R.color.color_8D3800));
        fragment.tvRewardNum.setText("");
        fragment.tvRewardNum.setBackgroundDrawable("coin".equals(fragment.timeRewardEntity.reward_type) ? fragment.getResources().getDrawable(R.mipmap.bg_reward_jb) : fragment.getResources().getDrawable(R.mipmap.bg_reward_cash));

    }
}
