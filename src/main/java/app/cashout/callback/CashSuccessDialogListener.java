/*
 * Handles clicks in the cash status dialog. The check-now button opens the record page, and every
 * click closes the dialog, whichever button it came from.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.dialog.CashStatusUpdateDialog;

public class CashSuccessDialogListener implements View.OnClickListener {

    public final CashOutActivity activity;
    public final CashStatusUpdateDialog dialog;

    public CashSuccessDialogListener(CashOutActivity activity, CashStatusUpdateDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cash_success_checknow) {
            activity.openRecordPage();
        }
        // Runs after openRecordPage as well, so the dialog closes on both paths.
        dialog.dismiss();
    }
}
