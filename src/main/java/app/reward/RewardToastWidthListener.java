/*
 * On each animation update, sets the width of the timer view's flRewardToast to the animated value
 * and reapplies its layout params so it is laid out again.
 */
package app.reward;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.ly.qrb.widget.RewardTimerView_Left;

public class RewardToastWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final RewardTimerView_Left timer;

    public RewardToastWidthListener(RewardTimerView_Left timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = timer.flRewardToast.getLayoutParams();
        // The animator must produce Integer values, because this cast unboxes and a Float would
        // throw ClassCastException.
        params.width = (int) animation.getAnimatedValue();
        timer.flRewardToast.setLayoutParams(params);
    }
}
