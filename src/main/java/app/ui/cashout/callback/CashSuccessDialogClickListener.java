/*
 * Handles clicks on the XiaoeCashDialog through ThrottledClickListener's onThrottledClick hook.
 * The dialog always closes first. The confirm button then logs an event and starts the cash-out,
 * and any other view logs a different event.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.dialog.XiaoeCashDialog;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;

public class CashSuccessDialogClickListener extends ThrottledClickListener {

    public final LazyBaseFragment_231 fragment;
    public final XiaoeCashDialog dialog;
    /**
     * Passed unchanged to requestCashOut, and only when the confirm button is clicked.
     */
    public final String argument;

    public CashSuccessDialogClickListener(LazyBaseFragment_231 fragment, XiaoeCashDialog dialog, String argument) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.argument = argument;
    }

    @Override
    public void onThrottledClick(View view) {
        // The dismissal happens before the switch, so it runs for every view id, including the
        // confirm path.
        dialog.dismiss();

        switch (view.getId()) {
            case R.id.btn_dialog_cash_success_confirm:
                MobclickAgent.onEvent(fragment.context, "xedttcdjqdtx");

                fragment.requestCashOut(argument);
                break;
            default:
                MobclickAgent.onEvent(fragment.context, "xedttcdjzzz");
                break;
        }
    }
}
