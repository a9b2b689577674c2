/*
 * Runnable posted 30 ms after layout. Unless the reset view is locked, it shows the toast frame
 * and hides the substitute text, which keeps its space.
 */
package app.reward;

import android.view.View;

import com.ly.qrb.widget.RewardTimerViewReset;

public class ResetShowToastTask implements Runnable {
    public final ResetLayoutListener owner;

    public ResetShowToastTask(ResetLayoutListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        if (RewardTimerViewReset.isLocked(owner.reset)) {
            return;
        }
        owner.reset.flRewardToast.setVisibility(View.VISIBLE);
        owner.reset.tvRewardToastSubstitutes.setVisibility(View.INVISIBLE);
    }
}
