/*
 * Closes the given dialog when its button is clicked. The activity is stored but never read, and
 * nothing else about the screen or its form changes.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;
import com.ly.qrb.view.dialog.CommonDialog;

public class AlipayDialogDismissListener implements View.OnClickListener {

    public final AlipayAccountActivity activity;
    public final CommonDialog dialog;

    public AlipayDialogDismissListener(AlipayAccountActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
