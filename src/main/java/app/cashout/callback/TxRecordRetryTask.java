/*
 * A Runnable that, when run, switches the given TXRecordActivity's status view to its no-network
 * state and changes nothing else.
 */
package app.cashout.callback;

import com.ly.qrb.view.activity.cashout.TXRecordActivity;

/**
 * TxRecordRetryTask 显示无网络状态
 */
public class TxRecordRetryTask implements Runnable {
    public final TXRecordActivity activity;

    public TxRecordRetryTask(TXRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mMultipleStatusView.showNoNetwork();
    }
}
