/*
 * Task that TimerAnimEndListener posts two seconds after it shows the speed-up bonus label; it
 * hides that label and brings back the rule button.
 */
package app.reward;

import android.view.View;

public class HideSpeedupTask implements Runnable {
    public HideSpeedupTask(TimerAnimEndListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        // Does nothing if either view is null, leaving both visibilities unchanged.
        if (this.owner.view.tvRewardSpeedup != null && this.owner.view.btnVideoRewardRule != null) {
            this.owner.view.tvRewardSpeedup.setVisibility(View.GONE);
            this.owner.view.btnVideoRewardRule.setVisibility(View.VISIBLE);
        }

    }

    public final TimerAnimEndListener owner;
}
