/*
 * When a progress animation ends, a finished lap (progress exactly 100) is set back to 0 before
 * runNextStep is called, so the next step sees the reset value. Start, pause and resume need no
 * handling.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewReset;

import app.reward.anim.ProgressAnimation;

public class ResetStateListener implements ProgressAnimation.AnimatorListener {
    public final RewardTimerViewReset reset;

    public ResetStateListener(RewardTimerViewReset reset) {
        this.reset = reset;
    }


    @Override
    public void onEnd(ProgressAnimation animation) {
        if (RewardTimerViewReset.getProgress(reset) == 100) {
            RewardTimerViewReset.setProgressValue(reset, 0);
        }
        RewardTimerViewReset.runNextStep(reset);
    }

    @Override
    public void onStart(ProgressAnimation animation) {

    }

    @Override
    public void onPause(ProgressAnimation animation) {

    }

    @Override
    public void onResume(ProgressAnimation animation) {

    }
}
