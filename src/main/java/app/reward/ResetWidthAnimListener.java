/*
 * End listener for the left timer's toast shrink animation, started by ToastCompleteTask. It swaps
 * the toast frame back to the placeholder, releases the fixed widths and reports that the toast
 * was shown.
 */
package app.reward;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public class ResetWidthAnimListener implements Animator.AnimatorListener {
    public ResetWidthAnimListener(ToastCompleteTask task) {
        this.owner = task;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // owner.owner is the LeftTimerToastLayoutListener that started the sequence; its view and
        // listener are reached through the task.
        this.owner.owner.view.flRewardToast.setVisibility(View.INVISIBLE);
        this.owner.owner.view.tvRewardToastSubstitutes.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = this.owner.owner.view.flRewardToast.getLayoutParams();
        // WRAP_CONTENT drops the animated frame width and the container width pinned by the layout
        // listener, so the next toast measures afresh.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.owner.owner.view.flRewardToast.setLayoutParams(params);
        params = this.owner.owner.view.llRewardToast.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.owner.owner.view.llRewardToast.setLayoutParams(params);
        // The callback is optional; only the end event acts, and start, cancel and repeat are
        // ignored.
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onShown();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public final ToastCompleteTask owner;
}
