/*
 * Per-frame progress callback for the video reset timer. It keeps the stored progress and the
 * circle in step with a ProgressAnimation, wraps values past 100, signals a finished lap with
 * onComplete and logs each value. It cancels the animation as soon as the view is disabled,
 * paused, not started or locked.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

import app.reward.anim.ProgressAnimation;
import app.util.Logger;

public class VideoProgressListener implements ProgressAnimation.ProgressEndCallback {
    public final RewardTimerViewResetVideo video;

    public VideoProgressListener(RewardTimerViewResetVideo video) {
        this.video = video;
    }


    @Override
    public void onAnimationUpdate(ProgressAnimation animation) {
        if (RewardTimerViewResetVideo.isDisabled(video) || RewardTimerViewResetVideo.isPaused(video) || !RewardTimerViewResetVideo.isStarted(video) || RewardTimerViewResetVideo.isLocked(video)) {
            animation.cancel();
            return;
        }
        float nextProgress = animation.getAnimatedValue();
        Logger.info("RewardTimerViewResetVideo", "nextProgress=" + nextProgress);
        int currentProgress = (int) video.mCircleProgress.getCurrentProgress();
        // Fires on frames such as 99.8 followed by 100.3, where the circle's integer is 99 and the
        // new one is 100; onRoundCross is logged only when a listener was there to receive it.
        if ((int) nextProgress == 100
                && currentProgress == 99) {
            //message when 0 degree cross
            if (RewardTimerViewResetVideo.getActionListener(video) != null) {
                RewardTimerViewResetVideo.getActionListener(video).onComplete();
                Logger.info("RewardTimerViewResetVideo", "onRoundCross");
            }
        }
        if (nextProgress > 100) {
            nextProgress = nextProgress - 100;
        }
        RewardTimerViewResetVideo.setProgressValue(video, nextProgress);
        video.mCircleProgress.setProgress(nextProgress);
        if (RewardTimerViewResetVideo.getActionListener(video) != null) {
            RewardTimerViewResetVideo.getActionListener(video).onProgressChanged(RewardTimerViewResetVideo.getProgress(video));
        }
    }
}
