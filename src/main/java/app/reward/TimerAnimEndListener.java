/*
 * Decides what the left reward timer does when a progress animation ends. It clears the running
 * flag, then, unless paused, branches on mode. Mode 0 restarts progress, mode 1 advances a step
 * counter and plays one-step or bonus animations, and mode 3 runs a fixed 20-to-100 sweep before
 * reporting. Each branch that calls startAnimationOf sets running to true first, because
 * TimerAnimUpdateListener cancels any animation whose frames arrive while the flag is false.
 */
package app.reward;

import android.animation.Animator;
import android.view.View;

import com.ly.qrb.widget.RewardTimerView_Left;

import app.util.Logger;

public class TimerAnimEndListener implements Animator.AnimatorListener {
    public TimerAnimEndListener(RewardTimerView_Left rewardTimerView) {
        this.view = rewardTimerView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared first, so a paused timer, or a branch that starts nothing, leaves the view
        // marked as not running.
        RewardTimerView_Left.setRunning(this.view, false);
        if (RewardTimerView_Left.isPaused(this.view)) {
            return;
        }
        if (RewardTimerView_Left.getEnabled(view)) {
            // Modes other than 0, 1 and 3 match no branch and leave the timer stopped.
            if (RewardTimerView_Left.getMode(view) == 0) {
                view.startProgress(RewardTimerView_Left.getProgress(view), RewardTimerView_Left.getSteps(view));
            } else if (RewardTimerView_Left.getMode(view) == 1) {
                // roundDone is static, so it is shared by every RewardTimerView_Left rather than
                // kept per view.
                Logger.log(RewardTimerView_Left.class.getName(), "=====================lastSeepUp=" + RewardTimerView_Left.roundDone + "==========isSpeedUp=" + RewardTimerView_Left.isRepeating(view));
                // The counter is incremented before any comparison, so the first end seen in this
                // mode has counter 1.
                RewardTimerView_Left.incrementCounter(view);
                boolean isSpeedUp = RewardTimerView_Left.isRepeating(view);
                // Only the first end while repeating, with roundDone still false, takes this path;
                // setting roundDone sends later ends to the one-step branch.
                if (isSpeedUp && !RewardTimerView_Left.roundDone) {
                    RewardTimerView_Left.roundDone = true;
                    if (RewardTimerView_Left.getCounter(view) < RewardTimerView_Left.getTarget(view)) {
                        // Counter 1 plays the bonus. The label shows the round value as added
                        // seconds, the rule button is hidden for 2 s, and progress advances by
                        // stepSize × round: with progress 40, step 10 and round 3, it animates
                        // from 40 to 70 over one second.
                        if (RewardTimerView_Left.getCounter(view) == 1) {
                            RewardTimerView_Left.setRunning(view, true);
                            view.tvRewardSpeedup.setText(String.format("+%s秒", RewardTimerView_Left.getRound(view)));
                            view.tvRewardSpeedup.setVisibility(View.VISIBLE);
                            view.btnVideoRewardRule.setVisibility(View.GONE);
                            view.btnVideoRewardRule.postDelayed(new HideSpeedupTask(this), 2000L);
                            RewardTimerView_Left.startAnimationOf(this.view, RewardTimerView_Left.getProgress(view), RewardTimerView_Left.getProgress(view) + RewardTimerView_Left.getStepSize(view) * RewardTimerView_Left.getRound(view), 1000L);
                        } else if (RewardTimerView_Left.getCounter(view) > 1) {
                            RewardTimerView_Left.setRunning(view, true);
                            RewardTimerView_Left.startAnimationOf(this.view, RewardTimerView_Left.getProgress(view), RewardTimerView_Left.getProgress(view) + RewardTimerView_Left.getStepSize(view), 1000L);
                        }
                    }

                    // onComplete is reported whenever this path runs, even when the counter has
                    // already reached the target and no animation was started.
                    if (RewardTimerView_Left.getEnabled(view) && RewardTimerView_Left.getListener(view) != null) {
                        Logger.log(RewardTimerView_Left.class.getName(), "=================onAnimFinish==");
                        RewardTimerView_Left.getListener(view).onComplete();
                    }
                } else if (RewardTimerView_Left.getCounter(view) < RewardTimerView_Left.getTarget(view)) {
                    Logger.log("RewardTimerView_Left", "//本次步数未走完，走到第" + RewardTimerView_Left.getCounter(view) + "步");
                    RewardTimerView_Left.setRunning(view, true);
                    RewardTimerView_Left.startAnimationOf(this.view, RewardTimerView_Left.getProgress(view), RewardTimerView_Left.getProgress(view) + RewardTimerView_Left.getStepSize(view), 1000L);
                }
            } else if (RewardTimerView_Left.getMode(view) == 3) {
                // At or below 20, the sweep always starts from 20 whatever the stored progress.
                // Once a sweep ends above 20, the listener receives onRoundComplete(3).
                if (RewardTimerView_Left.getProgress(view) <= 20.0F) {
                    RewardTimerView_Left.setRunning(view, true);
                    RewardTimerView_Left.startAnimationOf(this.view, 20.0F, 100.0F, 1000L);
                } else if (RewardTimerView_Left.getEnabled(view) && RewardTimerView_Left.getListener(view) != null) {
                    RewardTimerView_Left.getListener(view).onRoundComplete(3);
                }
            }
        } else {
            // A disabled timer has its circle reset to zero instead of being advanced.
            this.view.mCircleProgress.setProgress(0.0F);
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public final RewardTimerView_Left view;
}
