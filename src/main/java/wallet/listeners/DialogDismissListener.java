/*
 * Closes the CommonDialog it holds when its button is clicked; BindMobileCodeSubscriber sets it as
 * the cancel button of the code-1 dialog.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.dialog.CommonDialog;

public class DialogDismissListener implements View.OnClickListener {

    public final BindMobileCodeSubscriber parent;
    public final CommonDialog dialog;

    public DialogDismissListener(BindMobileCodeSubscriber parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
