/*
 * Consumes the cash-info response for the active cash screen. On code 0 it stores the data on the
 * activity, shows the balance and account name, and enables withdrawal only for a positive
 * balance. A non-zero code changes nothing on screen, and both completion and error close the
 * loading dialog.
 */
package app.ui.active;

import android.text.Html;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.active.CashInfoEntity;
import com.ly.qrb.view.activity.active.ActiveCashActivity;

import java.util.Locale;

import rx.Subscriber;

public class CashInfoSubscriber extends Subscriber<BaseEntity<CashInfoEntity>> {

    public final ActiveCashActivity activity;

    public CashInfoSubscriber(ActiveCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<CashInfoEntity> responseBody) {
        if (responseBody.code == 0) {
            com.ly.qrb.view.activity.active.ActiveCashActivity.setCashInfo(activity, responseBody.data);
            // The balance is formatted with two decimals in the US locale, so the separator is
            // always a dot, e.g. 3.5 is shown as 3.50 inside the colored span.
            activity.tvAccount.setText(Html.fromHtml(String.format(Locale.US, "账户余额：<font color='#FF6117'>%.2f元</font>", com.ly.qrb.view.activity.active.ActiveCashActivity.getCashInfo(activity).money)));
            activity.tvWeixinAcount.setText(com.ly.qrb.view.activity.active.ActiveCashActivity.getCashInfo(activity).name);

            // A zero or negative balance leaves the withdraw button disabled, e.g. 0.00 cannot be
            // withdrawn.
            if (com.ly.qrb.view.activity.active.ActiveCashActivity.getCashInfo(activity).money > 0f) {
                activity.btnCash.setEnabled(true);
            } else {
                activity.btnCash.setEnabled(false);
            }
        }
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
    }
}
