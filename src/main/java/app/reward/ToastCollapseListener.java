/*
 * Ends the toast collapse that ToastLayoutListener starts. The toast frame is made invisible, the
 * substitute text is taken out of layout with GONE, and both the frame and its container return to
 * WRAP_CONTENT width. The start, cancel and repeat callbacks are empty.
 */
package app.reward;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public class ToastCollapseListener implements Animator.AnimatorListener {
    public final ToastLayoutListener owner;

    public ToastCollapseListener(ToastLayoutListener owner) {
        this.owner = owner;
    }


    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.view.flRewardToast.setVisibility(View.INVISIBLE);
        owner.view.tvRewardToastSubstitutes.setVisibility(View.GONE);
        ViewGroup.LayoutParams paramsFL = owner.view.flRewardToast.getLayoutParams();
        paramsFL.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        owner.view.flRewardToast.setLayoutParams(paramsFL);
        ViewGroup.LayoutParams params = owner.view.llRewardToast.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        owner.view.llRewardToast.setLayoutParams(params);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
