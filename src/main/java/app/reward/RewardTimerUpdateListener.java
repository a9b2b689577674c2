/*
 * Per-frame listener for the timer's ValueAnimator. While rewards are enabled, the view is
 * unfinished and the animating flag is set, it stores the animated value as progress, reports it
 * and draws it on the circle. Otherwise it cancels the animation.
 */
package app.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.widget.RewardTimerView;

public class RewardTimerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RewardTimerView view;

    public RewardTimerUpdateListener(RewardTimerView view) {
        this.view = view;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!RewardTimerView.isRewardEnabled(view) || RewardTimerView.isFinished(view)) {
            valueAnimator.cancel();
            return;
        }
        if (RewardTimerView.isAnimating(view)) {
            float fraction = (float) valueAnimator.getAnimatedValue();
            RewardTimerView.setProgressValue(view, fraction);
            // Past 100 while not timing, the lap wraps, so 104.5 becomes 4.5. onComplete fires at
            // most once, because rewarded is checked first and set before the call. While timing,
            // values over 100 are stored unchanged.
            if (fraction > 100 && !RewardTimerView.isTiming(view)) {
                //triggerReward
                RewardTimerView.setProgressValue(view, fraction - 100);
                if (RewardTimerView.isRewardEnabled(view) && !RewardTimerView.isRewarded(view)
                        && RewardTimerView.getActionListener(view) != null) {
                    RewardTimerView.setRewarded(view, true);
                    RewardTimerView.getActionListener(view).onComplete();//奖励通知
                }
            }

            if (RewardTimerView.getActionListener(view) != null) {
                RewardTimerView.getActionListener(view).onProgressChanged(RewardTimerView.getProgress(view));//进度跟新
            }
            view.mCircleProgress.setProgress(RewardTimerView.getProgress(view));
        } else {
            valueAnimator.cancel();
        }

    }

}
