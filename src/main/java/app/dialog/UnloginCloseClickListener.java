/*
 * Close-button handler that dismisses the UnloginDialog and then runs its callback, if one is set.
 * This is the same callback the dialog's image click runs.
 */
package app.dialog;

import android.view.View;

public class UnloginCloseClickListener implements View.OnClickListener {
  public final UnloginDialog dialog;
  public UnloginCloseClickListener(UnloginDialog dialog) {
      this.dialog = dialog;
  }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onAction();
        }
    }
}
