/*
 * Click handler for the withdrawal success dialog. The check-order button opens the record screen
 * through the subscriber's activity, and every click, whichever button it is, dismisses the
 * dialog.
 */
package app.ui.active;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.TXRecordActivity;
import com.ly.qrb.view.dialog.CashSuccessDialog;

public class CashSuccessDialogClickListener implements View.OnClickListener {
    public final CashWithdrawSubscriber subscriber;
    public final CashSuccessDialog dialog;

    public CashSuccessDialogClickListener(CashWithdrawSubscriber subscriber, CashSuccessDialog dialog) {
        this.subscriber = subscriber;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cash_success_checkorder) {
            subscriber.activity.openActivity(TXRecordActivity.class);
        }
        dialog.dismiss();
    }
}
