/*
 * Restores the reset view's toast area when the delayed width animation ends. The toast frame
 * becomes invisible, the substitute text becomes visible, and both the frame and its container go
 * back to WRAP_CONTENT width. After that, the optional OnEndListener is called. Both the view and
 * the callback are reached through owner.owner, the ResetLayoutListener behind the delayed task.
 */
package app.reward;

import android.view.View;
import android.view.ViewGroup;

import com.ly.qrb.widget.RewardTimerViewReset;

import app.reward.anim.ProgressAnimation;

public class ResetFinishListener implements ProgressAnimation.AnimatorListener {
    public final ResetDelayedTask owner;

    public ResetFinishListener(ResetDelayedTask owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(ProgressAnimation animation) {
        // If the view is locked at this point, nothing is restored and the callback is never
        // called.
        if (!RewardTimerViewReset.isLocked(owner.owner.reset)) {
            owner.owner.reset.flRewardToast.setVisibility(View.INVISIBLE);
            owner.owner.reset.tvRewardToastSubstitutes.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams paramsFL = owner.owner.reset.flRewardToast.getLayoutParams();
            paramsFL.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            owner.owner.reset.flRewardToast.setLayoutParams(paramsFL);
            ViewGroup.LayoutParams params = owner.owner.reset.llRewardToast.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            owner.owner.reset.llRewardToast.setLayoutParams(params);
            if (owner.owner.callback != null) {
                owner.owner.callback.onEnd();
            }
        }
    }

    @Override
    public void onStart(ProgressAnimation animation) {

    }

    @Override
    public void onPause(ProgressAnimation animation) {

    }

    @Override
    public void onResume(ProgressAnimation animation) {

    }
}
