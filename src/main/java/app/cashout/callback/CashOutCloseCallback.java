/*
 * Receives the close event of an in-app message on the cash-out screen; onColse does nothing, so
 * closing the message changes nothing.
 */
package app.cashout.callback;

import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;

public class CashOutCloseCallback implements IUmengInAppMsgCloseCallback {

    public final CashOutActivity activity;

    public CashOutCloseCallback(CashOutActivity activity) {
        this.activity = activity;
    }

    public void onColse() {

    }
}
