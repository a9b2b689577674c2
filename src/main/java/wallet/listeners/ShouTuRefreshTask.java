/*
 * Calls ShouTuActivity.refreshList on its activity, so a refresh can be posted or scheduled as a
 * task.
 */
package wallet.listeners;

import com.ly.qrb.view.activity.wallet.ShouTuActivity;

public class ShouTuRefreshTask implements Runnable {
    public final ShouTuActivity activity;

    public ShouTuRefreshTask(ShouTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShouTuActivity.refreshList(activity);
    }
}
