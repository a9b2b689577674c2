/*
 * Handles a click on the cash-failure dialog by logging one analytics event against the fragment's
 * attached context and then dismissing the dialog.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.dialog.CashNoMingeDialog;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.umeng.analytics.MobclickAgent;

public class CashFailDialogClickListener implements View.OnClickListener {

    /**
     * Supplies attachedContext for the analytics call, so that context must be set whenever the
     * dialog can be clicked.
     */
    public final LazyBaseFragment_231 fragment;
    public final CashNoMingeDialog dialog;

    public CashFailDialogClickListener(LazyBaseFragment_231 fragment, CashNoMingeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.attachedContext, "tixianshibaitanchuangdianji");

        dialog.dismiss();
    }
}
