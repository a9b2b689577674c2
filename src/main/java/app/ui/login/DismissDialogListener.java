/*
 * Closes the login activity's warning dialog when the bound view is clicked. The null check makes
 * a click with no dialog created do nothing.
 */
package app.ui.login;

import android.view.View;

import com.ly.qrb.view.activity.login.WChatLoginActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final WChatLoginActivity activity;

    public DismissDialogListener(WChatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.getWarningDialog() != null) {
            activity.getWarningDialog().dismiss();
        }
    }
}
