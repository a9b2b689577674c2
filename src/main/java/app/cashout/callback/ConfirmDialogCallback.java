/*
 * Reacts to the confirm button of the one-yuan success dialog. It closes the dialog, then ends the
 * activity of the owning WxOneYuanPaySubscriber with result code 12.
 */
package app.cashout.callback;

import app.dialog.SuccessDialog;

public class ConfirmDialogCallback implements SuccessDialog.SuccessListener {

    public final WxOneYuanPaySubscriber owner;
    public final SuccessDialog dialog;

    public ConfirmDialogCallback(WxOneYuanPaySubscriber owner, SuccessDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSure() {
        dialog.dismiss();
        owner.activity.setResult(12);
        owner.activity.finish();
    }
}
