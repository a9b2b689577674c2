/*
 * Posted 30 ms after the left timer's toast width animation starts, it reveals the toast frame and
 * hides the placeholder text; unlike ShowToastTask, it checks no state first.
 */
package app.reward;

import android.view.View;

public class LeftTimerShowToastTask implements Runnable {
    public LeftTimerShowToastTask(LeftTimerToastLayoutListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.view.flRewardToast.setVisibility(View.VISIBLE);
        this.owner.view.tvRewardToastSubstitutes.setVisibility(View.INVISIBLE);
    }

    public final LeftTimerToastLayoutListener owner;
}
