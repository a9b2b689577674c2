/*
 * Sure-button handler for RewardTipDialog. It only notifies the listener, if one is set, and
 * leaves the dialog open, unlike the close button.
 */
package app.dialog;

import android.view.View;

public class RewardSureClickListener implements View.OnClickListener {
    public final RewardTipDialog dialog;

    public RewardSureClickListener(RewardTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onSure();
        }
    }
}
