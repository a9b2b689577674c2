/*
 * One-shot layout listener that starts the reset view's toast sequence once real widths are known.
 * It runs animateWidth with the substitute's width and then the frame's width. It swaps visibility
 * after 30 ms and posts ResetDelayedTask for 2000 ms. Both tasks check the lock flag themselves.
 */
package app.reward;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ly.qrb.widget.RewardTimerViewReset;

public class ResetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RewardTimerViewReset reset;
    public final RewardTimerViewReset.OnEndListener callback;

    public ResetLayoutListener(RewardTimerViewReset reset, RewardTimerViewReset.OnEndListener callback) {
        this.reset = reset;
        this.callback = callback;
    }


    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not start the sequence again.
        reset.flRewardToast.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int substituteWidth = reset.tvRewardToastSubstitutes.getWidth();
        int toastWidth = reset.flRewardToast.getWidth();
        int llw = reset.llRewardToast.getWidth();
        // The container is pinned to its measured width so it keeps its size while the frame's
        // width changes; ResetFinishListener sets it back to WRAP_CONTENT.
        ViewGroup.LayoutParams params = reset.llRewardToast.getLayoutParams();
        params.width = llw;
        reset.llRewardToast.setLayoutParams(params);
        RewardTimerViewReset.animateWidth(reset, substituteWidth, toastWidth, null);
        reset.flRewardToast.postDelayed(new ResetShowToastTask(this), 30);
        reset.flRewardToast.postDelayed(new ResetDelayedTask(this, toastWidth, substituteWidth), 2000);
    }
}
