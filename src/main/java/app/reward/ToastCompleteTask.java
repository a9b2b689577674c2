/*
 * Runs two seconds after the left timer's toast expands. If the view is still active, it animates
 * the toast from full width back to placeholder width, and ResetWidthAnimListener handles the end.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerView_Left;

public class ToastCompleteTask implements Runnable {
    public final int fromWidth;
    public final int toWidth;

    public ToastCompleteTask(LeftTimerToastLayoutListener listener, int fromWidth, int toWidth) {
        this.owner = listener;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
    }

    @Override
    public void run() {
        // If the view is inactive, no animation or end listener runs, so onShown is never
        // delivered for this toast.
        if (RewardTimerView_Left.isActive(this.owner.view)) {
            RewardTimerView_Left.animateValueOf(this.owner.view, this.fromWidth, this.toWidth, new ResetWidthAnimListener(this));
        }

    }

    public final LeftTimerToastLayoutListener owner;
}
