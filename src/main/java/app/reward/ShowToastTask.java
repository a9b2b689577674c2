/*
 * Posted 30 ms into the reset-video toast expansion, it reveals the toast frame and hides the
 * placeholder text, unless the view has become locked.
 */
package app.reward;

import android.view.View;

import com.ly.qrb.widget.RewardTimerViewResetVideo;

public class ShowToastTask implements Runnable {
    public ShowToastTask(GlobalLayoutToastListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        if (!RewardTimerViewResetVideo.isLocked(this.owner.video)) {
            this.owner.video.flRewardToast.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the placeholder's layout space, so the container's
            // width does not collapse.
            this.owner.video.tvRewardToastSubstitutes.setVisibility(View.INVISIBLE);
        }
    }

    public final GlobalLayoutToastListener owner;
}
