/*
 * Completion handler for the reset-video toast's shrink animation. Unless the view is locked, it
 * swaps the toast frame back for the placeholder, releases the fixed widths and calls the optional
 * end listener.
 */
package app.reward;

import android.view.View;
import android.view.ViewGroup;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

import app.reward.anim.ProgressAnimation;

public class ToastResetListener implements ProgressAnimation.AnimatorListener {
    public ToastResetListener(ShowToastDelayedTask task) {
        this.owner = task;
    }

    @Override
    public void onStart(ProgressAnimation animation) {
    }

    @Override
    public void onEnd(ProgressAnimation animation) {
        // The lock is checked again because it may be set during the shrink; if locked, the views
        // keep their animated state and onEnd is not called.
        if (!RewardTimerViewResetVideo.isLocked(this.owner.owner.video)) {
            this.owner.owner.video.flRewardToast.setVisibility(View.INVISIBLE);
            this.owner.owner.video.tvRewardToastSubstitutes.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = this.owner.owner.video.flRewardToast.getLayoutParams();
            // WRAP_CONTENT removes both the animated frame width and the container width pinned by
            // GlobalLayoutToastListener, so the next toast measures afresh.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.owner.owner.video.flRewardToast.setLayoutParams(params);
            params = this.owner.owner.video.llRewardToast.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.owner.owner.video.llRewardToast.setLayoutParams(params);
            if (this.owner.owner.listener != null) {
                this.owner.owner.listener.onEnd();
            }

        }
    }

    @Override
    public void onPause(ProgressAnimation animation) {
    }

    @Override
    public void onResume(ProgressAnimation animation) {
    }

    public final ShowToastDelayedTask owner;
}
