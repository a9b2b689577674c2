/*
 * Close handler for UpdateDialog. It dismisses the dialog and then calls keyListener.onCancel when
 * a listener is set.
 */
package app.dialog;

import android.view.View;

public class UpdateCloseClickListener implements View.OnClickListener {
  public final UpdateDialog dialog;
  public UpdateCloseClickListener(UpdateDialog dialog) {
      this.dialog = dialog;
  }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.keyListener != null)
            dialog.keyListener.onCancel();
    }
}
