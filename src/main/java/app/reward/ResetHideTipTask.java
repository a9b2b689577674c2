/*
 * Runnable that hides the reset view's tip text, keeping its layout space, unless the view is
 * locked when it runs.
 */
package app.reward;

import android.view.View;

import com.ly.qrb.widget.RewardTimerViewReset;

public class ResetHideTipTask implements Runnable {
    public final RewardTimerViewReset reset;

    public ResetHideTipTask(RewardTimerViewReset reset) {
        this.reset = reset;
    }


    @Override
    public void run() {
        if (RewardTimerViewReset.isLocked(reset)) {
            return;
        }
        reset.tvRewardTip.setVisibility(View.INVISIBLE);
    }
}
