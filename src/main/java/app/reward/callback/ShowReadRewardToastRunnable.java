/*
 * Shows a prepared CashToast when run; FirstSearchRewardCallback posts it 4000 ms after a cash
 * reward.
 */
package app.reward.callback;

import app.reward.CashToast;

public class ShowReadRewardToastRunnable implements Runnable {
    public final FirstSearchRewardCallback owner;
    public final CashToast toast;

    public ShowReadRewardToastRunnable(FirstSearchRewardCallback owner, CashToast toast) {
        this.owner = owner;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.show();
    }
}
