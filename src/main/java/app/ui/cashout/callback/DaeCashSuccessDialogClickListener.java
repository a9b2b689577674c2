/*
 * Follows the same flow as CashSuccessDialogClickListener, but for DaeCashDialog and with its own
 * pair of event ids. The dialog closes on every click, and only the confirm button calls
 * requestCashOut with the stored argument.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.dialog.DaeCashDialog;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;

public class DaeCashSuccessDialogClickListener extends ThrottledClickListener {

    public final LazyBaseFragment_231 fragment;
    public final DaeCashDialog dialog;
    /**
     * Forwarded as-is to the fragment's requestCashOut.
     */
    public final String argument;

    public DaeCashSuccessDialogClickListener(LazyBaseFragment_231 fragment, DaeCashDialog dialog, String argument) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.argument = argument;
    }

    @Override
    public void onThrottledClick(View view) {
        dialog.dismiss();

        switch (view.getId()) {
            case R.id.btn_dialog_cash_success_confirm:
                MobclickAgent.onEvent(fragment.context, "dedttcdjqdtx");

                fragment.requestCashOut(argument);
                break;
            // Any view other than the confirm button only logs this event. The dialog has already
            // been dismissed above.
            default:
                MobclickAgent.onEvent(fragment.context, "dedttcdjzzz");
                break;
        }
    }
}
