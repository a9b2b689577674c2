/*
 * Sure-button handler for SuccessDialog that notifies the listener if one is set and does not
 * dismiss the dialog itself.
 */
package app.dialog;

import android.view.View;

public class SuccessSureClickListener implements View.OnClickListener {
    public final SuccessDialog dialog;

    public SuccessSureClickListener(SuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onSure();
        }
    }
}
