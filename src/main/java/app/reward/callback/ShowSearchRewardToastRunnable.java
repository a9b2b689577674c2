/*
 * Shows a prepared RewardToast when run; FirstSearchRewardCallback posts it 4000 ms after a coin
 * reward.
 */
package app.reward.callback;

import app.reward.RewardToast;

public class ShowSearchRewardToastRunnable implements Runnable {
    public final FirstSearchRewardCallback owner;
    public final RewardToast toast;

    public ShowSearchRewardToastRunnable(FirstSearchRewardCallback owner, RewardToast toast) {
        this.owner = owner;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.show();
    }
}
