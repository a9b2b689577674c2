/*
 * One-shot layout listener that plays the RewardTimerView_Left toast. It expands the toast frame
 * from the placeholder width to the frame's full width and reveals the frame 30 ms later. After
 * two seconds, ToastCompleteTask shrinks the frame back, and ResetWidthAnimListener restores the
 * layout and calls onShown.
 */
package app.reward;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ly.qrb.widget.RewardTimerView_Left;

public class LeftTimerToastLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public LeftTimerToastLayoutListener(RewardTimerView_Left rewardTimerView, RewardTimerView_Left.ToastShownListener listener) {
        view = rewardTimerView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered before anything else, so the width changes below cannot trigger a second
        // run.
        view.flRewardToast.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int fromWidth = view.tvRewardToastSubstitutes.getWidth();
        int toWidth = view.flRewardToast.getWidth();
        int fullWidth = view.llRewardToast.getWidth();
        ViewGroup.LayoutParams params = view.llRewardToast.getLayoutParams();
        // Fixes the container at its current width so it stays stable while the inner frame
        // animates.
        params.width = fullWidth;
        view.llRewardToast.setLayoutParams(params);
        RewardTimerView_Left.animateValueOf(view, fromWidth, toWidth, null);
        view.flRewardToast.postDelayed(new LeftTimerShowToastTask(this), 30L);
        // The widths are passed swapped, so ToastCompleteTask's fromWidth holds the full width and
        // its animation shrinks back to the placeholder width.
        view.flRewardToast.postDelayed(new ToastCompleteTask(this, toWidth, fromWidth), 2000L);
    }

    public final RewardTimerView_Left view;
    public final RewardTimerView_Left.ToastShownListener listener;
}
