/*
 * Per-frame callback for the left timer's progress animation. It copies the circle widget's
 * progress into the view, fires a completion when the animation reaches 100, forwards progress to
 * the listener, and cancels the animation whenever the timer is disabled, paused or not marked as
 * running.
 */
package app.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.widget.RewardTimerView_Left;

import app.util.Logger;

public class TimerAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public TimerAnimUpdateListener(RewardTimerView_Left rewardTimerView) {
        this.view = rewardTimerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (RewardTimerView_Left.getEnabled(view) && !RewardTimerView_Left.isPaused(view)) {
            // The stored progress comes from the circle widget, not the animated value, so it
            // matches what is drawn.
            RewardTimerView_Left.setProgressValue(view, view.mCircleProgress.getCurrentProgress());
            if (RewardTimerView_Left.isRunning(view)) {
                // Parsing the string form accepts either Float or Integer animated values; the int
                // cast truncates, so 99.7 reads as 99.
                int realtimeprogress = (int) Float.parseFloat(animation.getAnimatedValue().toString());
                int lastprogress = (int) RewardTimerView_Left.getProgress(view);
                // Fires only on a frame where the animated value has reached 100 while the circle
                // still shows 99.x, such as animated 100.0 with circle 99.6. If no frame has that
                // pairing, nothing fires.
                if (realtimeprogress == 100 && lastprogress == 99) {
                    if (RewardTimerView_Left.getMode(view) == 0) {
                        // The finished flag limits mode 0 to one onRoundComplete(0) for as long as
                        // the flag stays true.
                        if (RewardTimerView_Left.getEnabled(view) && !RewardTimerView_Left.isFinished(view)
                                && RewardTimerView_Left.getListener(view) != null) {
                            RewardTimerView_Left.setFinished(view, true);
                            RewardTimerView_Left.getListener(view).onRoundComplete(0);
                        }
                    } else if (RewardTimerView_Left.getMode(view) == 1) {
                        Logger.log("RewardTimerView_Left", "//阶段模式，进度达到100主动停止");
                        RewardTimerView_Left.triggerStageFinished(view);
                    }
                }

                if (RewardTimerView_Left.getListener(view) != null) {
                    // Progress is reported on every running frame, after any completion call
                    // above.
                    RewardTimerView_Left.getListener(view).onProgress(RewardTimerView_Left.getProgress(view));
                }
            } else {
                animation.cancel();
            }

        } else {
            animation.cancel();
        }
    }

    public final RewardTimerView_Left view;
}
