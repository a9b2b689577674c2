/*
 * Handles both buttons of the cash-success dialog. Each button logs its own analytics event, the
 * order-check button also opens the record page on the hosting CashOutActivity, and every click
 * then dismisses the dialog.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.dialog.CashSuccessDialog;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.umeng.analytics.MobclickAgent;

public class CashSuccessDialogActionListener implements View.OnClickListener {

    public final LazyBaseFragment_231 fragment;
    public final CashSuccessDialog dialog;

    public CashSuccessDialogActionListener(LazyBaseFragment_231 fragment, CashSuccessDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cash_success_confirm:
                MobclickAgent.onEvent(fragment.attachedContext, "tixianshenhetanchuangguanbi");

                break;
            case R.id.btn_dialog_cash_success_checkorder:
                MobclickAgent.onEvent(fragment.attachedContext, "tixianshenhetanchuangdianji");

                ((CashOutActivity) fragment.activity).openRecordPage();
                break;
        }
        // This line sits outside the switch, so a click from any other view id also closes the
        // dialog.
        dialog.dismiss();
    }
}
