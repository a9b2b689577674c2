/*
 * Dismisses BindMobileActivity's warningDialog on a click, reading the field at click time; when
 * the field is null the click does nothing.
 */
package wallet.listeners;

import android.app.Dialog;
import android.view.View;

import com.ly.qrb.view.activity.wallet.BindMobileActivity;

public class ShareBalanceDismissListener implements View.OnClickListener {
    public final BindMobileActivity activity;

    public ShareBalanceDismissListener(BindMobileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Dialog dialog = activity.warningDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
