/*
 * Throttled click handler for the notice button. It calls the dialog's OnConfirmListener if one is
 * set and does not dismiss the dialog.
 */
package app.dialog;

import android.view.View;

import app.callback.ThrottledClickListener;

public class NotifyDialogClickListener extends ThrottledClickListener {
  public final SystemNotifyDialog dialog;
  public NotifyDialogClickListener(SystemNotifyDialog dialog) {
      this.dialog = dialog;
  }

    @Override
    public void onThrottledClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
