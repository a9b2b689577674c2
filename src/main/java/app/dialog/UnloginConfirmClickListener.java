/*
 * Throttled handler for the dialog's main image. It dismisses the UnloginDialog first and then
 * calls its UnloginCallback, if one is set.
 */
package app.dialog;

import android.view.View;

import app.callback.ThrottledClickListener;

public class UnloginConfirmClickListener extends ThrottledClickListener {
  public final UnloginDialog dialog;
  public UnloginConfirmClickListener(UnloginDialog dialog) {
      this.dialog = dialog;
  }

    @Override
    public void onThrottledClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onAction();
        }
    }
}
