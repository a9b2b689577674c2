/*
 * Sends the timed reward dialog's go-task click to the holder's btn_time_reward_gotask.
 * DebouncingOnClickListener filters quick repeat taps before doClick runs, so the task opens once
 * per burst. The clicked view is not passed on.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.TimeRewardAdViewHolder;
import com.ly.qrb.view.dialog.viewholder.TimeRewardAdViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TimeRewardGoTaskListener extends DebouncingOnClickListener {
    public final TimeRewardAdViewHolder_ViewBinding binding;
    public final TimeRewardAdViewHolder holder;

    public TimeRewardGoTaskListener(TimeRewardAdViewHolder_ViewBinding binding, TimeRewardAdViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.btn_time_reward_gotask();
    }
}
