/*
 * Decides what follows the timer's animation. The animating flag is cleared first, and a finished
 * view stops there. With rewards enabled, an idle timer is started with the total time, a timer at
 * 100 or more reports onComplete, and any other timer reports onStart. With rewards disabled, the
 * circle is reset to empty.
 */
package app.reward;

import android.animation.Animator;

import com.ly.qrb.widget.RewardTimerView;

public class RewardTimerEndListener implements android.animation.Animator.AnimatorListener {
    public final RewardTimerView view;

    public RewardTimerEndListener(RewardTimerView view) {
        this.view = view;
    }


    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cleared before the finished check, so a finished view is never left marked as animating.
        RewardTimerView.setAnimating(view, false);
        if (RewardTimerView.isFinished(view)) {
            return;
        }
        if (RewardTimerView.isRewardEnabled(view)) {
            if (!RewardTimerView.isTiming(view)) {
                view.startReward(RewardTimerView.getTotalTime(view));
            } else if (RewardTimerView.getProgress(view) >= 100) {
                if (RewardTimerView.isRewardEnabled(view) && RewardTimerView.getActionListener(view) != null) {
                    RewardTimerView.getActionListener(view).onComplete();
                }
            } else {
                if (RewardTimerView.isRewardEnabled(view) && RewardTimerView.getActionListener(view) != null) {
                    RewardTimerView.getActionListener(view).onStart();
                }
            }
        } else {
            view.mCircleProgress.setProgress(0.0F);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
