/*
 * Confirm button of the resubmit dialog. It closes the dialog first, then calls
 * OrderDetialActivity.callQueryOrderStatus on the activity held by the owning click listener.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.OrderDetialActivity;
import com.ly.qrb.view.dialog.CommonDialog;

public class OrderResubmitConfirmListener implements View.OnClickListener {

    public final OrderResubmitClickListener owner;
    public final CommonDialog dialog;

    public OrderResubmitConfirmListener(OrderResubmitClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        OrderDetialActivity.callQueryOrderStatus(owner.activity);
    }
}
