/*
 * One-shot layout listener for the timer view's toast. It pins the container to its measured
 * width, animates the toast frame's width from the substitute's width to its own, and swaps their
 * visibility after 30 ms. After 3000 ms it runs the reverse animation with ToastCollapseListener,
 * but only if the view is still active.
 */
package app.reward;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ly.qrb.widget.RewardTimerView;

public class ToastLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RewardTimerView view;

    public ToastLayoutListener(RewardTimerView view) {
        this.view = view;
    }


    @Override
    public void onGlobalLayout() {
        // Removed before anything else, so the next layout pass does not start a second sequence.
        view.flRewardToast.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int start = view.tvRewardToastSubstitutes.getWidth();
        int end = view.flRewardToast.getWidth();
        int llw = view.llRewardToast.getWidth();
        ViewGroup.LayoutParams params = view.llRewardToast.getLayoutParams();
        params.width = llw;
        view.llRewardToast.setLayoutParams(params);
        RewardTimerView.animateToastWidth(view, start, end, null);
        view.flRewardToast.postDelayed(() -> {
            view.flRewardToast.setVisibility(View.VISIBLE);
            view.tvRewardToastSubstitutes.setVisibility(View.INVISIBLE);
        }, 30);
        view.flRewardToast.postDelayed(() -> {
            if (RewardTimerView.isActive(view)) {
                RewardTimerView.animateToastWidth(view, end, start, new ToastCollapseListener(this));
            }

        }, 3000);
    }
}
