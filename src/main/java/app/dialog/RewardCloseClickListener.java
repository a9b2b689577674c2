package app.dialog;

import android.view.View;

public class RewardCloseClickListener implements View.OnClickListener {
    public final RewardTipDialog dialog;

    public RewardCloseClickListener(RewardTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The close button closes the dialog, then tells the listener.
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onClose();
        }
    }
}
