/*
 * Per-frame callback that sets a ProgressAnimation's value, in pixels, as the width of the
 * reset-video toast frame, and cancels the animation as soon as the view is locked.
 */
package app.reward;

import android.view.ViewGroup;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

import app.reward.anim.ProgressAnimation;

public class ToastWidthUpdater implements ProgressAnimation.ProgressEndCallback {
    public ToastWidthUpdater(RewardTimerViewResetVideo video) {
        this.video = video;
    }

    @Override
    public void onAnimationUpdate(ProgressAnimation progressAnimation) {
        if (!RewardTimerViewResetVideo.isLocked(this.video)) {
            ViewGroup.LayoutParams params = this.video.flRewardToast.getLayoutParams();
            // The value is cast to int, dropping any fraction. Each frame calls setLayoutParams,
            // which requests a new layout pass.
            int width = (int) progressAnimation.getAnimatedValue();
            params.width = width;
            this.video.flRewardToast.setLayoutParams(params);
        } else {
            // Cancelling here stops any further width changes once the view is locked.
            progressAnimation.cancel();
        }

    }

    public final RewardTimerViewResetVideo video;
}
