/*
 * Runnable that ResetLayoutListener posts with a 2000 ms delay. Unless the view is locked, it
 * calls animateWidth with the two widths in the opposite order from the first call, plus a
 * ResetFinishListener that restores the layout afterwards.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewReset;

public class ResetDelayedTask implements Runnable {
    public final ResetLayoutListener owner;
    public final int toastWidth;
    public final int substituteWidth;

    public ResetDelayedTask(ResetLayoutListener owner, int toastWidth, int substituteWidth) {
        this.owner = owner;
        this.toastWidth = toastWidth;
        this.substituteWidth = substituteWidth;
    }


    @Override
    public void run() {
        if (RewardTimerViewReset.isLocked(owner.reset)) {
            return;
        }
        RewardTimerViewReset.animateWidth(owner.reset, toastWidth, substituteWidth, new ResetFinishListener(this));
    }
}
