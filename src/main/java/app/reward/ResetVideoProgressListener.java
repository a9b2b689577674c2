/*
 * Keeps the reset-video reward timer stepping: every animation end, including one caused by
 * cancel, wraps a full circle back to 0 and starts the next step through animateStep. Start, pause
 * and resume events are ignored.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

import app.reward.anim.ProgressAnimation;

public class ResetVideoProgressListener implements ProgressAnimation.AnimatorListener {
    public final RewardTimerViewResetVideo video;

    public ResetVideoProgressListener(RewardTimerViewResetVideo video) {
        this.video = video;
    }


    /**
     * A full circle is reset to 0 before advance runs. Any other progress is passed on unchanged.
     */
    @Override
    public void onEnd(ProgressAnimation animation) {
        if (RewardTimerViewResetVideo.getProgress(video) == 100) {
            RewardTimerViewResetVideo.setProgressValue(video, 0);
        }
        RewardTimerViewResetVideo.animateStep(video);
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
