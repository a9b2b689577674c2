/*
 * Closes the CommonDialog it was built with when clicked; since it holds the dialog directly, it
 * always closes that same instance.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.ly.qrb.view.dialog.CommonDialog;

public class ShouTuDialogDismissListener implements View.OnClickListener {

    public final ShouTuActivity activity;
    public final CommonDialog dialog;

    public ShouTuDialogDismissListener(ShouTuActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
