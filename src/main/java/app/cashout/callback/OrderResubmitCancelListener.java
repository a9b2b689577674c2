/*
 * Cancel button of the resubmit confirmation dialog. It only dismisses the dialog and leaves the
 * order untouched; the owner is stored but never read.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.dialog.CommonDialog;

public class OrderResubmitCancelListener implements View.OnClickListener {

    public final OrderResubmitClickListener owner;
    public final CommonDialog dialog;

    public OrderResubmitCancelListener(OrderResubmitClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
