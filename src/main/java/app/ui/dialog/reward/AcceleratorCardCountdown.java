/*
 * Runs once a second for the accelerator card countdown. Each run above the cutoff reposts itself
 * on tvCardTime one second later and shows the decremented remaining seconds. Once the remaining
 * seconds drop below zero, it stops and stores 0 under DOUBLE_CARD_STATUS.
 */
package app.ui.dialog.reward;

import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;

import app.util.PrefsHelper;

public class AcceleratorCardCountdown implements Runnable {
    public final AcceleratorCardViewHolder holder;

    public AcceleratorCardCountdown(AcceleratorCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (AcceleratorCardViewHolder.getRemainingSeconds(holder) < 0L) {
            // Removing the pending post of this same runnable ends the self-rescheduling loop.
            holder.tvCardTime.removeCallbacks(this);
            PrefsHelper.putValue(holder.tvCardTime.getContext(),
                    "DOUBLE_CARD_STATUS", 0);
        } else {
            holder.tvCardTime.postDelayed(this, 1000L);
            AcceleratorCardViewHolder.updateTime(holder, AcceleratorCardViewHolder.decrementRemainingSeconds(holder));
        }
    }
}
