/*
 * Confirm action of the code-1 dialog built by BindMobileCodeSubscriber. It dismisses the dialog,
 * then calls BindMobileActivity.usePhone with the activity's current mobile and the subscriber's
 * phoneNumber.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.dialog.CommonDialog;

public class UsePhoneClickListener implements View.OnClickListener {
    public final BindMobileCodeSubscriber parent;
    public final CommonDialog dialog;

    public UsePhoneClickListener(BindMobileCodeSubscriber parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        BindMobileActivity.usePhone(parent.activity, BindMobileActivity.getMobile(parent.activity), parent.phoneNumber);
    }
}
