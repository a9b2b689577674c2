/*
 * Holds a TXRecordActivity reference and supplies an in-app message close callback; its onColse
 * handler does nothing when invoked.
 */
package app.cashout.callback;

import com.ly.qrb.view.activity.cashout.TXRecordActivity;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;

/**
 * TxRecordCloseCallback 关闭
 */
public class TxRecordCloseCallback implements IUmengInAppMsgCloseCallback {

    public final TXRecordActivity activity;

    public TxRecordCloseCallback(TXRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColse() {

    }
}
