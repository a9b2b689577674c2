/*
 * Drives the reset view's circular progress from a ProgressAnimation, one call per frame. It stops
 * by cancelling the animation when the view is disabled, paused, not started or locked.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewReset;

import app.reward.anim.ProgressAnimation;

public class ResetProgressListener implements ProgressAnimation.ProgressEndCallback {
    public final RewardTimerViewReset reset;

    public ResetProgressListener(RewardTimerViewReset reset) {
        this.reset = reset;
    }


    @Override
    public void onAnimationUpdate(ProgressAnimation animation) {
        if (RewardTimerViewReset.isDisabled(reset) || RewardTimerViewReset.isPaused(reset) || !RewardTimerViewReset.isStarted(reset) || RewardTimerViewReset.isLocked(reset)) {
            animation.cancel();
            return;
        }
        float nextProgress = animation.getAnimatedValue();
        int currentProgress = (int) reset.mCircleProgress.getCurrentProgress();

        // onComplete fires on the frame where the circle shows 99 and the new value's integer part
        // is 100, for example 99.4 followed by 100.1.
        if ((int) nextProgress == 100
                && currentProgress == 99) {
            //message when 0 degree cross
            if (RewardTimerViewReset.getActionListener(reset) != null) {
                RewardTimerViewReset.getActionListener(reset).onComplete();
            }
        }
        // A single subtraction wraps the lap, so 100.1 becomes 0.1 while exactly 100 stays 100.
        if (nextProgress > 100) {
            nextProgress = nextProgress - 100;
        }
        RewardTimerViewReset.setProgressValue(reset, nextProgress);
        reset.mCircleProgress.setProgress(nextProgress);
        if (RewardTimerViewReset.getActionListener(reset) != null) {
            RewardTimerViewReset.getActionListener(reset).onProgressChanged(RewardTimerViewReset.getProgress(reset));
        }
    }
}
