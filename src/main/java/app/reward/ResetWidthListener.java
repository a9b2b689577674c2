/*
 * Applies each animated value as the toast frame's width in pixels, dropping the fraction (123.8
 * becomes 123). Locking the reset view cancels the animation on its next frame and leaves the last
 * width in place.
 */
package app.reward;

import android.view.ViewGroup;

import com.ly.qrb.widget.RewardTimerViewReset;

import app.reward.anim.ProgressAnimation;

public class ResetWidthListener implements ProgressAnimation.ProgressEndCallback {
    public final RewardTimerViewReset reset;

    public ResetWidthListener(RewardTimerViewReset reset) {
        this.reset = reset;
    }


    @Override
    public void onAnimationUpdate(ProgressAnimation animation) {
        if (RewardTimerViewReset.isLocked(reset)) {
            animation.cancel();
            return;
        }
        ViewGroup.LayoutParams params = reset.flRewardToast.getLayoutParams();
        params.width = (int) animation.getAnimatedValue();
        reset.flRewardToast.setLayoutParams(params);
    }
}
