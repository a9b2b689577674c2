/*
 * One-shot layout listener that plays the RewardTimerViewResetVideo toast. Once the views are
 * measured, it widens the toast frame from the placeholder text's width to the frame's own width
 * and shows the frame. Two seconds later, ShowToastDelayedTask shrinks the frame back, and
 * ToastResetListener restores the views and calls the end listener.
 */
package app.reward;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

public class GlobalLayoutToastListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public GlobalLayoutToastListener(RewardTimerViewResetVideo video, RewardTimerViewResetVideo.OnEndListener listener) {
        this.video = video;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes, including those caused by the
        // width changes below, do not restart the sequence.
        this.video.flRewardToast.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int fromWidth = this.video.tvRewardToastSubstitutes.getWidth();
        int toWidth = this.video.flRewardToast.getWidth();
        int fullWidth = this.video.llRewardToast.getWidth();
        ViewGroup.LayoutParams params = this.video.llRewardToast.getLayoutParams();
        // Pins the outer container to its measured width so it does not resize while the frame
        // width animates.
        params.width = fullWidth;
        this.video.llRewardToast.setLayoutParams(params);
        RewardTimerViewResetVideo.animateWidth(this.video, fromWidth, toWidth, null);
        this.video.flRewardToast.postDelayed(new ShowToastTask(this), 30L);
        // The delayed task receives toWidth before fromWidth, so its animation runs back from full
        // width to placeholder width.
        this.video.flRewardToast.postDelayed(new ShowToastDelayedTask(this, toWidth, fromWidth), 2000L);
    }

    public final RewardTimerViewResetVideo video;
    public final RewardTimerViewResetVideo.OnEndListener listener;
}
