/*
 * Handles the result of the withdrawal request on the active cash screen. Code 0 counts as
 * success: it sends an analytics event, disables the cash button, shows a zero balance and opens a
 * success dialog wired to CashSuccessDialogClickListener. Any other code shows the server message
 * as a long toast. Completion and error both close the loading dialog.
 */
package app.ui.active;

import android.text.Html;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.active.ActiveCashActivity;
import com.ly.qrb.view.dialog.CashSuccessDialog;
import com.umeng.analytics.MobclickAgent;

import app.util.ToastUtils;

import rx.Subscriber;

public class CashWithdrawSubscriber extends Subscriber<BaseEntity> {

    public final ActiveCashActivity activity;

    public CashWithdrawSubscriber(ActiveCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        if (baseEntity.code == 0) {
            //提现点击取现
            MobclickAgent.onEvent(com.ly.qrb.view.activity.active.ActiveCashActivity.getHostActivity(activity), "huodongtixiananniu");
            // The screen is set to zero with the button disabled directly, without fetching cash
            // info again.
            activity.btnCash.setEnabled(false);
            activity.tvAccount.setText(Html.fromHtml("账户余额：0元"));

            CashSuccessDialog dialog = new CashSuccessDialog(activity);
            dialog.setOnClickListener(new CashSuccessDialogClickListener(this, dialog));

            dialog.show();

        } else {
            ToastUtils.showLongText(activity, baseEntity.message);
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
