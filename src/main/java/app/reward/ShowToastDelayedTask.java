/*
 * Runs two seconds after the reset-video toast expands. It starts the reverse width animation from
 * full width back to placeholder width, with ToastResetListener to restore the views when it ends.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

public class ShowToastDelayedTask implements Runnable {
    public final int toWidth;
    public final int fromWidth;

    public ShowToastDelayedTask(GlobalLayoutToastListener listener, int toWidth, int fromWidth) {
        this.owner = listener;
        this.toWidth = toWidth;
        this.fromWidth = fromWidth;
    }

    @Override
    public void run() {
        // Skipped while the view is locked; then no reset listener is attached, and the end
        // listener is never called for this toast.
        if (!RewardTimerViewResetVideo.isLocked(this.owner.video)) {
            RewardTimerViewResetVideo.animateWidth(this.owner.video, this.toWidth, this.fromWidth, new ToastResetListener(this));
        }
    }

    public final GlobalLayoutToastListener owner;
}
