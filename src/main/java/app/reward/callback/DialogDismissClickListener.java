/*
 * Closes the given CenteredDialog on each click and does nothing else with the click or the
 * activity.
 */
package app.reward.callback;

import android.view.View;

import app.dialog.CenteredDialog;
import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final NewsDetialTempActivity activity;
    public final CenteredDialog dialog;

    public DialogDismissClickListener(NewsDetialTempActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
